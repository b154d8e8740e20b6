/*
 * Routes a click on a round-background title through ClickEventHook before the pager moves. Each
 * click pairs the shared static join point with this listener and the view, and packs them into a
 * RoundBgClickClosure for the hook. The static part is built once, by the static block, when the
 * class initializes.
 */
package com.yy.mobile.ui.widget.indicator.navigator.roundbgindicator;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RoundBgClickListener implements View.OnClickListener {
    final RoundBgIndicatorAdapter adapter;
    final int index;

    RoundBgClickListener(RoundBgIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order here is the one RoundBgClickClosure.run expects when it casts each element
        // back.
        Object[] state = {this, view, clickJoinPoint};
        // The click filter decides whether the closure, and so onClickBody, runs
        hook.clickFilterHook(view, new RoundBgClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(final RoundBgClickListener listener, final View view,
                                  JoinPoint clickJoinPoint) {
        // Only the stored adapter and index matter here; the view and join point are unused, and
        // the adapter's mViewPager moves to that index.
        listener.adapter.mViewPager.setCurrentItem(listener.index);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RoundBgIndicatorAdapter.java",
                RoundBgClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.indicator" +
                ".navigator.roundbgindicator.RoundBgIndicatorAdapter$1", "android.view.View", "v", "",
                "void"), 39);
    }

    static {
        initJoinPoint();
    }

    /**
     * This field has no initializer, so the value set by the static block through initJoinPoint
     * remains.
     */
    private static JoinPoint.StaticPart joinPoint;
}
