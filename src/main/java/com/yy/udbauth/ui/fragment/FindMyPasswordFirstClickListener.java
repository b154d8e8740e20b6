/*
 * Sends the first find-my-password button's clicks to the fragment's onCheckUserClick through an
 * AspectJ click filter. onClick builds a join point from the static part prepared at class load,
 * packs listener, view and join point into a closure, and gives it to ClickEventHook. When that
 * closure runs, onClickAction makes the real fragment call.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FindMyPasswordFirstClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, so it is ready before any click builds a join point from
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FindMyPasswordFragment fragment;

    static {
        initStaticParts();
    }

    FindMyPasswordFirstClickListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindMyPasswordFragment.java", FindMyPasswordFirstClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.FindMyPasswordFragment$1", "android.view.View", "v",
                "", "void"), 125);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The closure's run method casts these slots back by position, so their order must not
        // change.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new FindMyPasswordFirstClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(FindMyPasswordFirstClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onCheckUserClick(v);
    }
}
