/*
 * Handles a change-picture click in a picture login dialog. Like the other handlers, onClick
 * routes the click through ClickEventHook.clickFilterHook with a closure over this, the View and a
 * JoinPoint. When the closure runs, the body passes the outer DialogManager's mDialog to the
 * listener's onChangePic. It does not dismiss the dialog itself.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$32 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature;
    /**
     * This is dereferenced without a null check, so it must be non-null when a click is handled.
     */
    final DialogManager.PicLoginDialogListener val$listener;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$32(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener) {
        this.this$0 = dialogManager;
        this.val$listener = picLoginDialogListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$32.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$32", "android.view.View", "view", "", "void"), 1476);
    }

    static final void onClick_aroundBody0(DialogManager$32 dialogManager$32, View view, JoinPoint joinPoint) {
        // The dialog stays open here; only the listener receives mDialog.
        dialogManager$32.val$listener.onChangePic(dialogManager$32.this$0.mDialog);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // Order this, view, joinPoint is what DialogManager$32$AjcClosure1.run expects.
        Object[] objArr = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new DialogManager$32$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
