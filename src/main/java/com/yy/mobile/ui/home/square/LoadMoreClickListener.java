/*
 * Reloads the follow list's current page as an append when a load-more view is clicked. The click
 * is not handled directly: onClick builds an AspectJ join point and wraps this listener, the view
 * and that join point in a closure. It hands the closure to ClickEventHook's clickFilterHook, so
 * onClickBody runs only if that hook invokes the closure.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {
    final MyFollowListFragment fragment;

    /**
     * Static join-point descriptor created once in the static initializer and reused by every
     * click to build its per-click join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    LoadMoreClickListener(MyFollowListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyFollowListFragment.java", LoadMoreClickListener.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.MyFollowListFragment$7", "android.view.View", "v", "", "void"), 329);
    }

    /**
     * Real click work, reached only through the closure's run. It queries curPage, which already
     * points past the last loaded page, in append mode.
     */
    static final void onClickBody(LoadMoreClickListener listener, View v, JoinPoint joinPoint) {
        MLog.debug("MyFollowListFragment", "getLoadListener");
        listener.fragment.queryData(listener.fragment.curPage, true);
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeEvent = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The state array order (listener, view, join point) must match the indices that
        // LoadMoreClickListenerClosure.run reads.
        ClickEventHook.aspectOf().clickFilterHook(v, new LoadMoreClickListenerClosure(new Object[]{this, v, makeEvent}).linkClosureAndJoinPoint(69648));
    }
}
