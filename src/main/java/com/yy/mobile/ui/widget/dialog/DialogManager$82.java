/*
 * Click listener that closes the owning DialogManager's dialog. onClick builds a join point for
 * this click and passes a closure to ClickEventHook.clickFilterHook. When that advice lets the
 * click through, the closure runs onClick_aroundBody0, which calls dismissDialog on the captured
 * manager.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$82 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    static {
        // Runs at class load, so ajc$tjp_0 is set before the first onClick reads it in
        // Factory.makeJP.
        ajc$preClinit();
    }

    DialogManager$82(DialogManager dialogManager) {
        this.this$0 = dialogManager;
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$82.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$82", "android.view.View", "view", "", "void"), 2742);
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$82$ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * This is the actual click body, run when the closure given to clickFilterHook is invoked. It
     * ignores the view argument and only dismisses the dialog.
     */
    static final void onClick_aroundBody0(DialogManager$82 dialogManager$82, View view, JoinPoint joinPoint) {
        dialogManager$82.this$0.dismissDialog();
    }
}
