/*
 * Handles the cancel control of a picture-verification dialog. A click is turned into an AspectJ
 * join point and passed via OnClickClosure19 to ClickEventHook's click filter. The body first
 * calls listener.onCancel and then dismisses the outer mDialog, so the listener sees the dialog
 * still open.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$19 implements View.OnClickListener {
    /**
     * The static initializer fills this once at class load; it is shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.PicLoginDialogListener listener;

    static {
        initJoinPoints();
    }

    DialogManager$19(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener) {
        outer = dialogManager;
        this.listener = picLoginDialogListener;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$19.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$19",
                        "android.view.View", "v", "", "void"), 963);
    }

    static final void onClickBody(DialogManager$19 self, View view, JoinPoint joinPoint) {
        // The listener must be non-null, as there is no null check. If onCancel throws, the dialog
        // is not dismissed.
        self.listener.onCancel();
        self.outer.mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure19(state).linkClosureAndJoinPoint(69648));
    }
}
