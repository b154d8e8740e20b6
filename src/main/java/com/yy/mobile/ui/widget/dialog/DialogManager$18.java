/*
 * Handles the confirm control of a picture-verification dialog. Clicks become AspectJ join points
 * and pass through OnClickClosure18 into ClickEventHook's filter. The body calls
 * listener.onConfirm with the outer mDialog and the captured EditText. It neither reads the input
 * nor closes the dialog, so checking the text and dismissing are left to the listener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$18 implements View.OnClickListener {
    /**
     * This is created once by the static block and reused by every instance to build the join
     * point for each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final DialogManager.PicLoginDialogListener listener;
    final EditText input;

    static {
        initJoinPoints();
    }

    DialogManager$18(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener, EditText editText) {
        outer = dialogManager;
        this.listener = picLoginDialogListener;
        this.input = editText;
    }

    // Describes the onClick execution for the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$18.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$18",
                        "android.view.View", "v", "", "void"), 956);
    }

    static final void onClickBody(DialogManager$18 self, View view, JoinPoint joinPoint) {
        self.listener.onConfirm(self.outer.mDialog, self.input);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order must match OnClickClosure18's casts: this class, then View, then JoinPoint.
        Object[] state = {this, view, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(view, new OnClickClosure18(state).linkClosureAndJoinPoint(69648));
    }
}
