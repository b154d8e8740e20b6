/*
 * OK-button listener for a simple confirmation dialog. It calls OkDialogListener.onOk and then
 * cancels the owning dialog. The click first passes through ClickEventHook, which receives a
 * DialogManager$9$AjcClosure1 that runs onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;
    final DialogManager.OkDialogListener val$l;

    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$9", "android.view.View", "v", "", "void"), 506);
    }

    DialogManager$9(DialogManager dialogManager, DialogManager.OkDialogListener okDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okDialogListener;
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$9$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$9 dialogManager$9, View view, JoinPoint joinPoint) {
        // A null listener is skipped, but the dialog is still cancelled.
        if (dialogManager$9.val$l != null) {
            dialogManager$9.val$l.onOk();
        }
        // cancel runs after onOk returns, so an exception from onOk leaves the dialog open.
        // Dialog.cancel also fires any cancel listener set on mDialog, which dismiss would not.
        dialogManager$9.this$0.mDialog.cancel();
    }
}
