/*
 * Handles the title bar's back button: clicking it finishes the activity that hosts the fragment.
 * `onClick` does not finish the activity directly. It builds a join point, packs itself, the view
 * and that join point into a closure, and hands the closure to `ClickEventHook.clickFilterHook`.
 * The closure's `run` calls `onClick_aroundBody0`, which does the finishing.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyChannelSummaryFragment$3 implements View.OnClickListener {
    /**
     * Static description of `onClick` as a method-execution join point, built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyChannelSummaryFragment summaryFragment;

    static {
        ajc$preClinit();
    }

    MyChannelSummaryFragment$3(MyChannelSummaryFragment fragment) {
        this.summaryFragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyChannelSummaryFragment.java", MyChannelSummaryFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.MyChannelSummaryFragment$3", "android.view.View", "v", "", "void"), 118);
    }

    /**
     * The real click body, reached only through the closure; it finishes the activity of the
     * fragment captured at construction.
     */
    static final void onClick_aroundBody0(MyChannelSummaryFragment$3 listener, View v, JoinPoint joinPoint) {
        listener.summaryFragment.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The order here fixes the indexes the closure casts: 0 listener, 1 view, 2 join point.
        Object[] objArr = new Object[]{this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new MyChannelSummaryFragment$3$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
