/*
 * Opens the license page when the fourth register control is clicked, gated by the click filter.
 * onClick wraps a join point, the listener and the view in a RegisterFourthClickClosure for
 * ClickEventHook. Running that closure reaches onClickAction, which builds the arguments for the
 * web-view screen.
 */
package com.yy.udbauth.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisterFourthClickListener implements View.OnClickListener {
    /**
     * Prepared once by the static initializer, before any click can arrive.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RegisterFragment fragment;

    static {
        initStaticParts();
    }

    RegisterFourthClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterFragment.java", RegisterFourthClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.RegisterFragment$4", "android.view.View", "v", "",
                "void"), 168);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new RegisterFourthClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(RegisterFourthClickListener listener, View v, JoinPoint joinPoint) {
        // Passes a fixed license URL as extra_url and uses the fragment's seeLicenseView text as
        // extra_title, then starts WebViewFragment with this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("extra_url","http://accounts.example/license.html");
        // The title follows whatever text seeLicenseView shows at click time, so it matches the
        // link the user pressed.
        bundle.putString("extra_title",listener.fragment.seeLicenseView.getText().toString());
        listener.fragment.startFragment(WebViewFragment.class,bundle);
    }
}
