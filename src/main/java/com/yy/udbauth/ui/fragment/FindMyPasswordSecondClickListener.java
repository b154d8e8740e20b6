/*
 * Sends the second find-my-password button's clicks to the fragment's onVerifyMobileClick through
 * the click filter. onClick makes a join point from the static part built at class load and packs
 * it with the listener and view into a FindMyPasswordSecondClickClosure. It passes that closure to
 * ClickEventHook, whose run of the closure calls onClickAction.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FindMyPasswordSecondClickListener implements View.OnClickListener {
    /**
     * Created once in the static block before any instance exists, so onClick never sees it unset.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FindMyPasswordFragment fragment;

    static {
        initStaticParts();
    }

    FindMyPasswordSecondClickListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindMyPasswordFragment.java", FindMyPasswordSecondClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.FindMyPasswordFragment$2", "android.view.View", "v",
                "", "void"), 132);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Order matters: FindMyPasswordSecondClickClosure casts slot 0 to the listener, slot 1 to
        // the view and slot 2 to the join point.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new FindMyPasswordSecondClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(FindMyPasswordSecondClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onVerifyMobileClick(v);
    }
}
