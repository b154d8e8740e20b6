/*
 * Cancels a plain OK/cancel dialog. It dismisses the DialogManager's dialog and then calls
 * onCancel on an optional OkCancelDialogListener. The click goes through ClickEventHook, and the
 * closure DialogManager$4$AjcClosure1 runs onClick_aroundBody0 when the hook allows it.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager.OkCancelDialogListener val$l;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$4(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$4", "android.view.View", "v", "", "void"), 306);
    }

    static final void onClick_aroundBody0(DialogManager$4 clickListener, View view, JoinPoint joinPoint) {
        // The dialog is closed before the listener is told, so onCancel runs with the dialog
        // already dismissed; a null val$l still closes the dialog.
        clickListener.this$0.mDialog.dismiss();
        if (clickListener.val$l != null) {
            clickListener.val$l.onCancel();
        }
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
