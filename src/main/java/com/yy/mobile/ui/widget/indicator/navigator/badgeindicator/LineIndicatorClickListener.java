/*
 * Moves the adapter's ViewPager to the tapped title's index, with no further callback. onClick
 * wraps itself, the view and a fresh join point in a LineIndicatorClickClosure and hands it to
 * ClickEventHook.clickFilterHook, and that closure calls onClickAroundBody. The static join point
 * needed for each click is built once at class load.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LineIndicatorClickListener implements View.OnClickListener {

    final LineIndicatorAdapter adapter;
    /**
     * Fixed when the title is created, so it keeps pointing at that tab's position.
     */
    final int index;

    LineIndicatorClickListener(LineIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    // The click goes through ClickEventHook, which decides whether onClickAroundBody runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new LineIndicatorClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(LineIndicatorClickListener lineIndicatorClickListener, View v, JoinPoint jp) {
        lineIndicatorClickListener.adapter.mViewPager.setCurrentItem(lineIndicatorClickListener.index);
    }

    /**
     * Set by the static initializer and shared by every instance; onClick combines it with the
     * view for each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {

        Factory makeJoinPoint = new Factory("LineIndicatorAdapter.java", LineIndicatorClickListener.class);

        clickJoinPoint = makeJoinPoint.makeSJP("method-execution", makeJoinPoint.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.LineIndicatorAdapter$1", "android.view.View", "v", "", "void"), 40);
    }

    static {
        initJoinPoints();
    }
}
