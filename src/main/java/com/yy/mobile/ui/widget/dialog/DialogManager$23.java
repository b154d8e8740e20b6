/*
 * Handles the cancel button of an OK/cancel dialog. A click is wrapped in an AspectJ join point
 * and passed through OnClickClosure23 to ClickEventHook's filter. The body dismisses the outer
 * mDialog, then calls onCancel on the same listener type that DialogManager$22 calls onOk on.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$23 implements View.OnClickListener {
    /**
     * This is initialised once at class load, so every click can build its join point from it
     * without a null check.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.OkCancelDialogListener okListener;

    static {
        initJoinPoints();
    }

    DialogManager$23(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        outer = dialogManager;
        okListener = okCancelDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$23.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$23",
                        "android.view.View", "v", "", "void"), 1046);
    }

    static final void onClickBody(DialogManager$23 self, View view, JoinPoint joinPoint) {
        // Dismissal happens before the listener, so the dialog closes even when the listener is
        // null or onCancel throws.
        self.outer.mDialog.dismiss();
        if (self.okListener != null) {
            self.okListener.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure23(state).linkClosureAndJoinPoint(69648));
    }
}
