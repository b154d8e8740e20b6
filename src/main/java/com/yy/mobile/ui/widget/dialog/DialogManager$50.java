/*
 * Click listener that only dismisses the owning DialogManager's dialog. It is reached when the
 * closure given to ClickEventHook.clickFilterHook runs. Apart from its static join-point part, it
 * works the same way as DialogManager$48.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$50 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$50(DialogManager dialogManager) {
        this.this$0 = dialogManager;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$50.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$50", "android.view.View", "v", "", "void"), 1973);
    }

    static {
        // ajc$tjp_0 must be filled here before any click, because onClick passes it straight to
        // Factory.makeJP.
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(DialogManager$50 instance, View view, JoinPoint joinPoint) {
        instance.this$0.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The order this, view, joinPoint is the index contract that
        // DialogManager$50$AjcClosure1.run depends on.
        hook.clickFilterHook(view, new DialogManager$50$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
