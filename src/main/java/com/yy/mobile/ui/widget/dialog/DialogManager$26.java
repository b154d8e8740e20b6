/*
 * Handles a confirm click in a DialogManager dialog. onClick wraps the handler body in
 * DialogManager$26$AjcClosure1 and hands it to ClickEventHook.clickFilterHook along with the View,
 * so the body runs only through that closure. The body dismisses mDialog and then calls onOk if a
 * listener was supplied. joinPointSignature is set once by the static initializer and shared by
 * all instances.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$26 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature;
    /**
     * Null is allowed; the null check below skips the callback.
     */
    final DialogManager.OkCancelDialogListener val$l;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$26(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$26.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$26", "android.view.View", "v", "", "void"), 1152);
    }

    static final void onClick_aroundBody0(DialogManager$26 dialogManager$26, View view, JoinPoint joinPoint) {
        // Dismissal comes before onOk, so the dialog is dismissed even when no listener is
        // present.
        dialogManager$26.this$0.mDialog.dismiss();
        if (dialogManager$26.val$l != null) {
            dialogManager$26.val$l.onOk();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The closure holds this array, so its element order must match the casts in
        // DialogManager$26$AjcClosure1.run.
        Object[] objArr = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new DialogManager$26$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
