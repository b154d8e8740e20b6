/*
 * Handles the country button of the registration screen by sending each click through
 * ClickEventHook's click filter. RegisterSixthClickClosure then calls handleCountryClick, which
 * opens CountrySelectFragment for a result.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisterCountryClickListener implements View.OnClickListener {

    final RegisterFragment fragment;

    RegisterCountryClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, clickJoinPoint};
        // The click goes through the click filter aspect before it is handled.
        hook.clickFilterHook(v, new RegisterSixthClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleCountryClick(RegisterCountryClickListener listener, View v, JoinPoint joinPoint) {
        // Opens the country picker with request code 3234 and no argument bundle.
        listener.fragment.startFragmentForResult(CountrySelectFragment.class, 3234, null);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterFragment.java", RegisterCountryClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.RegisterFragment$6",
                        "android.view.View", "v", "", "void"), 186);
    }

    /**
     * Initialized to null before the static block runs, so the value set by initJoinPoints is
     * kept.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

}
