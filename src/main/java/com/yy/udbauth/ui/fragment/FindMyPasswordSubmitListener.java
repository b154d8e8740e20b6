/*
 * Click handler for the set-password button that sends each click through ClickEventHook's click
 * filter before the fragment handles it. onClick packs the listener, the view and a join point
 * into a FindMyPasswordFifthClickClosure. That closure calls handleSubmitClick, which calls
 * onSetPasswordClick, when the filter lets the click through.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FindMyPasswordSubmitListener implements View.OnClickListener {

    final FindMyPasswordFragment fragment;

    FindMyPasswordSubmitListener(FindMyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, clickJoinPoint};
        // The click goes through the click filter aspect before it is handled.
        hook.clickFilterHook(v, new FindMyPasswordFifthClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleSubmitClick(FindMyPasswordSubmitListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onSetPasswordClick(v);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FindMyPasswordFragment.java", FindMyPasswordSubmitListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.FindMyPasswordFragment$5",
                        "android.view.View", "v", "", "void"), 152);
    }

    /**
     * The null initializer runs before the static block below, so the value set by initJoinPoints
     * is the one kept. Moving this line after the block would reset it to null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

}
