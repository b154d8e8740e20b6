/*
 * Handles an OK button click. The click is wrapped in an AspectJ join point and routed through
 * OnClickClosure2 to ClickEventHook's filter. Unlike DialogManager$10 and $11, this body dismisses
 * the outer mDialog first and only then calls the OK listener, which may be null. The listener
 * therefore runs after the dialog has been told to close.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$2 implements View.OnClickListener {
    /**
     * This is set once when the class loads and reused to make a join point for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.OkDialogListener okListener;

    static {
        initJoinPoints();
    }

    DialogManager$2(DialogManager dialogManager, DialogManager.OkDialogListener okDialogListener) {
        outer = dialogManager;
        okListener = okDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$2",
                        "android.view.View", "v", "", "void"), 247);
    }

    static final void onClickBody(DialogManager$2 self, View view, JoinPoint joinPoint) {
        self.outer.mDialog.dismiss();
        if (self.okListener != null) {
            self.okListener.onOk();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Each slot lines up with the cast in OnClickClosure2.run: index 0 this class, 1 View, 2
        // JoinPoint.
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure2(state).linkClosureAndJoinPoint(69648));
    }
}
