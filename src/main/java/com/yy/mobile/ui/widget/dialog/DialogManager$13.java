/*
 * Handles the cancel button of a dynamic-token dialog. A click is wrapped as an AspectJ join point
 * and routed through OnClickClosure13 to ClickEventHook's filter. The body calls the listener's
 * onCancle and then dismisses the outer mDialog, so the dialog closes only after the listener
 * returns.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$13 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; each click makes its own
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.DynamicTokenLoginDialogListener listener;

    static {
        initJoinPoints();
    }

    DialogManager$13(DialogManager dialogManager, DialogManager.DynamicTokenLoginDialogListener dynamicTokenLoginDialogListener) {
        outer = dialogManager;
        this.listener = dynamicTokenLoginDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$13.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$13",
                        "android.view.View", "v", "", "void"), 843);
    }

    static final void onClickBody(DialogManager$13 self, View view, JoinPoint joinPoint) {
        // The listener must be non-null, because it is called without a check. If onCancle throws,
        // the dismiss below is never reached.
        self.listener.onCancle();
        self.outer.mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure13(state).linkClosureAndJoinPoint(69648));
    }
}
