/*
 * Handles a cancel click in a DialogManager dialog. onClick wraps the body in a closure and gives
 * it, together with the View, to ClickEventHook.clickFilterHook instead of running the body
 * itself. When invoked, the body dismisses the owning DialogManager's mDialog and then calls
 * onCancel on the captured listener when that listener is non-null. The static join point
 * signature is created once at class load.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$27 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature;
    /**
     * Can be null; then only the dismissal happens.
     */
    final DialogManager.OkCancelDialogListener val$l;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$27(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$27.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$27", "android.view.View", "v", "", "void"), 1164);
    }

    static final void onClick_aroundBody0(DialogManager$27 dialogManager$27, View view, JoinPoint joinPoint) {
        // onCancel is called after dismiss(), never before it.
        dialogManager$27.this$0.mDialog.dismiss();
        if (dialogManager$27.val$l != null) {
            dialogManager$27.val$l.onCancel();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // Keep this order of this, view, joinPoint; DialogManager$27$AjcClosure1.run reads the
        // elements back by index.
        Object[] objArr = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new DialogManager$27$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
