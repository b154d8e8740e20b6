/*
 * Moves from SmsLoginFragment to password login when its link is clicked, first passing the click
 * through ClickEventHook as a closure. navigateToLogin holds the action. If a LoginFragment is
 * already on ActivityStack, the SMS screen finishes so that one shows again. Otherwise a new
 * LoginFragment is started, which avoids a second copy.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.ActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginNavClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final SmsLoginFragment fragment;

    static {
        initJoinPoint();
    }

    LoginNavClickListener(SmsLoginFragment smsLoginFragment) {
        fragment = smsLoginFragment;
    }

    /**
     * Runs once, from the static block, so the join point part is shared by all instances.
     */
    private static void initJoinPoint() {
        Factory af = new Factory("SmsLoginFragment.java", LoginNavClickListener.class);
        clickJoinPoint = af.makeSJP("method-execution", af.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsLoginFragment$1", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The array order, listener then view then join point, is the order the closure reads its
        // state in by index.
        hook.clickFilterHook(view, new HardwareTokenClickAction(args).linkClosureAndJoinPoint(69648));
    }

    static final void navigateToLogin(LoginNavClickListener ajc$this, View v, JoinPoint joinPoint) {
        // Mirrors the SMS-login branch of LoginFragment.dispatchClick, so switching back and forth
        // does not keep adding screens.
        if (ActivityStack.find(LoginFragment.class) == null)
            ajc$this.fragment.startFragment(LoginFragment.class);
        else {
            ajc$this.fragment.finish();
        }
    }
}
