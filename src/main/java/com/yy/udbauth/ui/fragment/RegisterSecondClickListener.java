/*
 * Handles the second register button, the mobile-number next step, through the click filter.
 * onClick bundles a join point, the listener and the view into a RegisterSecondClickClosure for
 * ClickEventHook. When the closure runs, onClickAction calls the fragment's onMobileNextClick and
 * then stores the entered number.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisterSecondClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final RegisterFragment fragment;

    static {
        initStaticParts();
    }

    RegisterSecondClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterFragment.java", RegisterSecondClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.RegisterFragment$2", "android.view.View", "v", "",
                "void"), 143);
    }

    // The click hook decides whether the click goes on to onClickAction.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new RegisterSecondClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAction(RegisterSecondClickListener listener, View v, JoinPoint joinPoint) {
        // Runs before mobile is updated below, so onMobileNextClick sees the value stored by the
        // previous click, not this one.
        listener.fragment.onMobileNextClick(v);
        RegisterFragment fragment = listener.fragment;
        // Trims surrounding whitespace before storing, e.g. " 123 " becomes "123".
        fragment.mobile = fragment.mobileEdit.getText().toString().trim();
    }
}
