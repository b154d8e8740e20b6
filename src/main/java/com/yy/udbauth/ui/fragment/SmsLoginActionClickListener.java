/*
 * Starts SMS login on SmsLoginFragment when its login button is clicked. onClick packs itself, the
 * view and a join point into an SmsLoginActionClosure and passes it to ClickEventHook. When run,
 * that closure calls smsLoginAction, which forwards to the fragment's smsLogin.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmsLoginActionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final SmsLoginFragment fragment;

    static {
        initJoinPoint();
    }

    SmsLoginActionClickListener(SmsLoginFragment smsLoginFragment) {
        fragment = smsLoginFragment;
    }

    /**
     * Runs once, from the static block; the join point part is shared by all clicks.
     */
    private static void initJoinPoint() {
        Factory af = new Factory("SmsLoginFragment.java", SmsLoginActionClickListener.class);
        clickJoinPoint = af.makeSJP("method-execution", af.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsLoginFragment$3", "android.view.View", "v", "", "void"), 120);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        // SmsLoginActionClosure.run reads this array back by position.
        hook.clickFilterHook(view, new SmsLoginActionClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void smsLoginAction(SmsLoginActionClickListener ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.fragment.smsLogin(v);
    }
}
