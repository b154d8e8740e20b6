/*
 * Handles the OK button of an OK/cancel dialog. Each click becomes an AspectJ join point that
 * OnClickClosure22 carries into ClickEventHook's click filter. The body dismisses the outer
 * mDialog before calling onOk, and it skips the call when the listener is null.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$22 implements View.OnClickListener {
    /**
     * The static block builds this once; each onClick uses it to make a new join point for that
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.OkCancelDialogListener okListener;

    static {
        initJoinPoints();
    }

    DialogManager$22(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        outer = dialogManager;
        okListener = okCancelDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$22.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$22",
                        "android.view.View", "v", "", "void"), 1034);
    }

    static final void onClickBody(DialogManager$22 self, View view, JoinPoint joinPoint) {
        // The dismissal comes first, so the dialog closes even when the listener is null or onOk
        // throws.
        self.outer.mDialog.dismiss();
        if (self.okListener != null) {
            self.okListener.onOk();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure22(state).linkClosureAndJoinPoint(69648));
    }
}
