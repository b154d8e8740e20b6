/*
 * Click listener that asks the owning DialogManager to show the king-seat description, without
 * hiding input or dismissing anything. The body is reached only through the closure handed to
 * ClickEventHook.clickFilterHook. Compared with DialogManager$45, it skips the hideImei step.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$49 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;

    DialogManager$49(DialogManager dialogManager) {
        this.this$0 = dialogManager;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$49.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$49", "android.view.View", "v", "", "void"), 1930);
    }

    static {
        // This fills ajc$tjp_0 before any onClick, since makeJP needs a non-null static part.
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(DialogManager$49 instance, View view, JoinPoint joinPoint) {
        instance.this$0.showKingSeatDescription();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The array order this, view, joinPoint must match the casts in
        // DialogManager$49$AjcClosure1.run.
        hook.clickFilterHook(view, new DialogManager$49$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
