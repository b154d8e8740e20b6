/*
 * Handles the add button: a click routes to the create-channel page. `onClick` wraps itself, the
 * view and a join point in a closure and passes it to `ClickEventHook.clickFilterHook`. The route
 * call in `onClick_aroundBody0` runs only when that closure runs, so `clickFilterHook` decides
 * whether the click takes effect.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.router.Router;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyChannelSummaryFragment$4 implements View.OnClickListener {
    /**
     * Join point description of `onClick`, created once in the static initializer and shared by
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyChannelSummaryFragment summaryFragment;

    static {
        ajc$preClinit();
    }

    MyChannelSummaryFragment$4(MyChannelSummaryFragment fragment) {
        this.summaryFragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyChannelSummaryFragment.java", MyChannelSummaryFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.MyChannelSummaryFragment$4", "android.view.View", "view", "", "void"), 130);
    }

    /**
     * The click body opens the create-channel route; it ignores the listener, the view and the
     * join point.
     */
    static final void onClick_aroundBody0(MyChannelSummaryFragment$4 listener, View view, JoinPoint joinPoint) {
        Router.go("/GVJump/Jump/channel/create_channel");
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The array order must match the closure's casts: 0 listener, 1 view, 2 join point.
        Object[] objArr = new Object[]{this, view, joinPoint};
        clickEventHook.clickFilterHook(view, new MyChannelSummaryFragment$4$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
