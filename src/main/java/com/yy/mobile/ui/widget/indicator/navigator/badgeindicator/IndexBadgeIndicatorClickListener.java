package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import f.a.a.b.c_2;

import org.aspectj.lang.a_2;

/**
 * Same click path as BadgeIndicatorClickListener, bound to IndexBadgeIndicatorAdapter.
 */
class IndexBadgeIndicatorClickListener implements View.OnClickListener {

    final IndexBadgeIndicatorAdapter adapter;
    final int index;

    IndexBadgeIndicatorClickListener(IndexBadgeIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    // The click goes through ClickEventHook, which decides whether onClickAroundBody runs.
    @Override
    public void onClick(View view) {
        // Uses the static clickJoinPoint, which the static initializer sets.
        a_2 joinPoint = c_2.a(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The page switch and callback happen only if the hook runs this closure.
        hook.clickFilterHook(view, new IndexBadgeIndicatorClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAroundBody(IndexBadgeIndicatorClickListener badgeIndicatorClickListener, View v, a_2 jp) {
        // Page switch before the callback; a null mViewPager throws before the listener runs.
        badgeIndicatorClickListener.adapter.mViewPager.setCurrentItem(badgeIndicatorClickListener.index);
        // The listener is optional and read at click time.
        if(badgeIndicatorClickListener.adapter.mClickedListener!=null) {
            badgeIndicatorClickListener.adapter.mClickedListener.onTitleClickedListener(badgeIndicatorClickListener.index);
        }
    }

    private static a_2.a_3 clickJoinPoint = null;
    private static void initJoinPoints() {

        c_2 makeJoinPoint = new c_2("IndexBadgeIndicatorAdapter.java", IndexBadgeIndicatorClickListener.class);

        clickJoinPoint = makeJoinPoint.a("method-execution", makeJoinPoint.a("1", "onClick", "com.yy.mobile.ui.widget.indicator.navigator.badgeindicator.IndexBadgeIndicatorAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    static {
        initJoinPoints();
    }
}
