/*
 * Back-arrow click handler that hides the keyboard and then finishes the activity. The body runs
 * only through NewSearchActivity$7$AjcClosure1, which onClick passes to
 * ClickEventHook.clickFilterHook.
 */
package com.yy.mobile.ui.search;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewSearchActivity$7 implements View.OnClickListener {
    /**
     * Static initializers run in textual order, so this null is assigned before the static block
     * below sets the real value. Moving this declaration below that block would reset it to null
     * after initJoinPoints runs.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final NewSearchActivity activity;

    NewSearchActivity$7(NewSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewSearchActivity.java", NewSearchActivity$7.class);

        JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.search.NewSearchActivity$7", "android.view.View", "view", "", "void"), 351);

        onClickJoinPoint = staticPart;
    }

    static final void onClick_aroundBody0(NewSearchActivity$7 listener, View view, JoinPoint joinPoint) {
        ImeUtil.hideIME(listener.activity);
        listener.activity.finish();
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        final ClickEventHook hook = ClickEventHook.aspectOf();

        final Object[] args = {this, view, joinPoint};

        hook.clickFilterHook(view, new NewSearchActivity$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
