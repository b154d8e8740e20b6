/*
 * Handles clicks on the reload button of UserChannelTabFragment's status view. onClick does not
 * act itself: it builds a join point from the static part prepared in the static block, packs
 * itself, the view and that join point into a ClickClosure, and passes it to the click hook's
 * clickFilterHook. When the hook lets the click through, the closure calls onClickBody, which asks
 * the fragment to request its uid's channels again.
 */
package com.yy.mobile.ui.profile.user;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 重新加载的辅助类
 */
class UserChannelTabFragment$ReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final UserChannelTabFragment fragment;

    static {
        // The static part has to exist before any onClick builds a join point from it.
        initStaticParts();
    }

    UserChannelTabFragment$ReloadClickListener(UserChannelTabFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UserChannelTabFragment.java", UserChannelTabFragment$ReloadClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.profile.user.UserChannelTabFragment$3", "android.view.View", "v",
                        "", "void"), 290);
    }

    // The actual click handling, run through the click filter hook
    static final void onClickBody(UserChannelTabFragment$ReloadClickListener listener, View v, JoinPoint joinPoint) {
        UserChannelTabFragment fragment = listener.fragment;
        // Passing true shows the loading state while the query runs.
        fragment.requestData(fragment.mUid, true);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order here must match the indices that ClickClosure.run reads: listener, view, join
        // point.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new UserChannelTabFragment$ReloadClickListener$ClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
