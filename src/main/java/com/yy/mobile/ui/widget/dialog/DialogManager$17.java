/*
 * Handles the change-picture control of a picture-verification dialog. Each click is wrapped in an
 * AspectJ join point and sent through OnClickClosure17 to ClickEventHook's filter. The body hands
 * the outer mDialog to listener.onChangePic and does nothing else: the dialog is neither dismissed
 * nor changed here.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$17 implements View.OnClickListener {
    /**
     * The static initializer sets this once at class load, before any click can use it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.PicLoginDialogListener listener;

    static {
        initJoinPoints();
    }

    DialogManager$17(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener) {
        outer = dialogManager;
        this.listener = picLoginDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$17.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$17",
                        "android.view.View", "view", "", "void"), 949);
    }

    static final void onClickBody(DialogManager$17 self, View view, JoinPoint joinPoint) {
        // The listener must be non-null here, as there is no check. Whatever happens to the dialog
        // is up to the listener.
        self.listener.onChangePic(self.outer.mDialog);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(view, new OnClickClosure17(state).linkClosureAndJoinPoint(69648));
    }
}
