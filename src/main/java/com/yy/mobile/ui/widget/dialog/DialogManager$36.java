/*
 * Cancels a message dialog by notifying an OkCancelMessageDialogListener, if one was given, and
 * then dismissing the DialogManager's dialog. onClick wraps the click in a join point and a
 * DialogManager$36$AjcClosure1 and passes both to ClickEventHook. The closure then runs
 * onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$36 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager.OkCancelMessageDialogListener val$listener;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$36(DialogManager dialogManager, DialogManager.OkCancelMessageDialogListener okCancelMessageDialogListener) {
        this.this$0 = dialogManager;
        this.val$listener = okCancelMessageDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$36.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$36", "android.view.View", "v", "", "void"), 1549);
    }

    static final void onClick_aroundBody0(DialogManager$36 clickListener, View view, JoinPoint joinPoint) {
        // The callback is optional: a null listener skips straight to the dismiss.
        if (clickListener.val$listener != null) {
            // onCancel runs before the dismiss, so the dialog is still showing while the listener
            // handles it.
            clickListener.val$listener.onCancel();
        }
        clickListener.this$0.mDialog.dismiss();
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$36$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
