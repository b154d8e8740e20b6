/*
 * Handles an OK click in a DialogManager dialog. Clicks go through ClickEventHook.clickFilterHook
 * with a closure carrying this, the View and a JoinPoint made from the static signature. When the
 * closure runs, the body calls onOk on the listener if one is set, and dismisses mDialog only
 * after that. Unlike the other OK handlers, the callback therefore runs while the dialog has not
 * yet been dismissed.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$30 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature;
    /**
     * Null is permitted; the click then only dismisses the dialog.
     */
    final DialogManager.OkCancelDialogListener val$l;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$30(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$30.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$30", "android.view.View", "v", "", "void"), 1255);
    }

    static final void onClick_aroundBody0(DialogManager$30 dialogManager$30, View view, JoinPoint joinPoint) {
        // The callback runs before dismiss(), so onOk executes while mDialog is still undismissed.
        if (dialogManager$30.val$l != null) {
            dialogManager$30.val$l.onOk();
        }
        dialogManager$30.this$0.mDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // Element order must match the casts in DialogManager$30$AjcClosure1.run.
        Object[] objArr = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new DialogManager$30$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
