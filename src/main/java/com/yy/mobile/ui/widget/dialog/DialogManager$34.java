/*
 * Handles a dialog button click by reporting a cancel to a PicLoginDialogListener and then
 * dismissing the DialogManager's dialog. onClick builds an AspectJ join point from the static part
 * prepared at class load and hands ClickEventHook a DialogManager$34$AjcClosure1. When that
 * closure runs, onClick_aroundBody0 does the actual work.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$34 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit in the static initializer, so it is ready before any onClick reads
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager.PicLoginDialogListener val$listener;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$34(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener) {
        this.this$0 = dialogManager;
        this.val$listener = picLoginDialogListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$34.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$34", "android.view.View", "v", "", "void"), 1490);
    }

    static final void onClick_aroundBody0(DialogManager$34 clickListener, View view, JoinPoint joinPoint) {
        // The listener is called with no null check, and before the dismiss, so this handler
        // requires a non-null listener.
        clickListener.val$listener.onCancel();
        clickListener.this$0.mDialog.dismiss();
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the clicked view as
        // the single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$34$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
