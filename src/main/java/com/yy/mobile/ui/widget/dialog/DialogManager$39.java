/*
 * Confirms a plain OK/cancel dialog. It dismisses the DialogManager's dialog and then calls onOk
 * on an optional OkCancelDialogListener. onClick builds the join point and lets ClickEventHook
 * decide whether DialogManager$39$AjcClosure1 runs onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$39 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager.OkCancelDialogListener val$l;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$39(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$39.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$39", "android.view.View", "v", "", "void"), 1634);
    }

    static final void onClick_aroundBody0(DialogManager$39 clickListener, View view, JoinPoint joinPoint) {
        // The dismiss comes first, so the dialog is closed before onOk runs, and it is closed even
        // when val$l is null.
        clickListener.this$0.mDialog.dismiss();
        if (clickListener.val$l != null) {
            clickListener.val$l.onOk();
        }
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$39$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
