/*
 * OK-button listener for an OkCancelDialogListener dialog. When the closure passed to
 * ClickEventHook.clickFilterHook runs, it dismisses the dialog and then calls onOk if a listener
 * was given. The static join-point part is built once when the class loads.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$5(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    final DialogManager.OkCancelDialogListener val$l;

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$5", "android.view.View", "v", "", "void"), 372);
    }

    static {
        // This sets ajc$tjp_0 before onClick can pass it to Factory.makeJP.
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(DialogManager$5 instance, View view, JoinPoint joinPoint) {
        // This dismisses mDialog directly rather than through dismissDialog, so mDialog must be
        // non-null when clicked, or this line throws NullPointerException before onOk.
        instance.this$0.mDialog.dismiss();
        // A null listener only skips onOk; the dismissal above has already happened.
        if (instance.val$l != null) {
            instance.val$l.onOk();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new DialogManager$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
