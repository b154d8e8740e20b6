/*
 * Handles a tap on one title from IndexBadgeIndicatorAdapter: it moves the adapter's ViewPager to
 * the stored index and then notifies the adapter's title listener if one exists. The work is not
 * done in onClick itself. onClick bundles itself, the view and a new join point into an
 * IndexBadgeIndicatorClickClosure and passes it to ClickEventHook.clickFilterHook. The closure
 * then calls onClickAroundBody. The static join point used for every click is created once, when
 * the class is loaded.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class IndexBadgeIndicatorClickListener implements View.OnClickListener {

    final IndexBadgeIndicatorAdapter adapter;
    /**
     * Captured when the title is built; it stays the same for that title even if the adapter's
     * data list is later replaced.
     */
    final int index;

    IndexBadgeIndicatorClickListener(IndexBadgeIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    // The click goes through ClickEventHook, which decides whether onClickAroundBody runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new IndexBadgeIndicatorClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(IndexBadgeIndicatorClickListener badgeIndicatorClickListener, View v, JoinPoint jp) {
        // The pager switch comes first and the callback second; the callback is skipped when no
        // listener is set.
        badgeIndicatorClickListener.adapter.mViewPager.setCurrentItem(badgeIndicatorClickListener.index);
        if(badgeIndicatorClickListener.adapter.mClickedListener!=null) {
            badgeIndicatorClickListener.adapter.mClickedListener.onTitleClickedListener(badgeIndicatorClickListener.index);
        }
    }

    /**
     * Assigned once by the static initializer and shared across instances; each onClick builds its
     * per-click join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {

        Factory makeJoinPoint = new Factory("IndexBadgeIndicatorAdapter.java", IndexBadgeIndicatorClickListener.class);

        clickJoinPoint = makeJoinPoint.makeSJP("method-execution", makeJoinPoint.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.IndexBadgeIndicatorAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    static {
        initJoinPoints();
    }
}
