/*
 * Cancels a password-entry dialog. It closes the dialog through the manager's dismissDialog, calls
 * onCancel on an optional OnInputPasswordClickListener, and then queues a step that hides the soft
 * keyboard. onClick routes the click through ClickEventHook with a DialogManager$42$AjcClosure1,
 * which calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$42 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager.OnInputPasswordClickListener val$l;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$42(DialogManager dialogManager, DialogManager.OnInputPasswordClickListener onInputPasswordClickListener) {
        this.this$0 = dialogManager;
        this.val$l = onInputPasswordClickListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$42.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$42", "android.view.View", "v", "", "void"), 1759);
    }

    static final void onClick_aroundBody0(DialogManager$42 clickListener, final View view, JoinPoint joinPoint) {
        // The dialog is closed before the listener is told, and this happens even when val$l is
        // null.
        clickListener.this$0.dismissDialog();
        if (clickListener.val$l != null) {
            clickListener.val$l.onCancel();
        }
        // view.post queues the keyboard dismissal on the view's message queue, so it runs after
        // this click handling finishes. mDialog is read when the runnable runs, not when it is
        // posted.
        view.post(() -> ImeUtil.dismissImeInDialog(clickListener.this$0.mDialog.getContext()));
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$42$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
