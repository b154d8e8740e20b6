/*
 * Handles a tap on one badge title by moving the adapter's ViewPager to the stored index and then
 * notifying the adapter's title listener. onClick does not do this directly. It packs itself, the
 * view and a fresh join point into a BadgeIndicatorClickClosure and hands that to
 * ClickEventHook.clickFilterHook, and the closure calls onClickAroundBody. The static join point
 * that onClick needs is built once when the class loads.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BadgeIndicatorClickListener implements View.OnClickListener {

    final BadgeIndicatorAdapter adapter;
    /**
     * Fixed when the title is built, so it stays that title's position even if the adapter's list
     * is replaced later.
     */
    final int index;

    BadgeIndicatorClickListener(BadgeIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    // The click goes through ClickEventHook, which decides whether onClickAroundBody runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new BadgeIndicatorClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(BadgeIndicatorClickListener badgeIndicatorClickListener, View v, JoinPoint jp) {
        // The page change is requested before the listener is told; a null mClickedListener just
        // skips the callback.
        badgeIndicatorClickListener.adapter.mViewPager.setCurrentItem(badgeIndicatorClickListener.index);
        if(badgeIndicatorClickListener.adapter.mClickedListener!=null) {
            badgeIndicatorClickListener.adapter.mClickedListener.onTitleClickedListener(badgeIndicatorClickListener.index);
        }
    }

    /**
     * Filled in by the static initializer below and shared by every instance; onClick uses it to
     * build each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {

        Factory makeJoinPoint = new Factory("BadgeIndicatorAdapter.java", BadgeIndicatorClickListener.class);

        clickJoinPoint = makeJoinPoint.makeSJP("method-execution", makeJoinPoint.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.BadgeIndicatorAdapter$1", "android.view.View", "v", "", "void"), 60);
    }

    static {
        initJoinPoints();
    }
}
