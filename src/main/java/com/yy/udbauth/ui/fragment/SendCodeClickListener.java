/*
 * Sends an SMS code from SmsLoginFragment when its send button is clicked. onClick packs itself,
 * the view and a join point into a SendCodeClickClosure and passes it to ClickEventHook. When run,
 * that closure calls sendCode, which forwards to the fragment's sendSmsCode.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendCodeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final SmsLoginFragment fragment;

    static {
        initJoinPoint();
    }

    SendCodeClickListener(SmsLoginFragment smsLoginFragment) {
        fragment = smsLoginFragment;
    }

    /**
     * Runs once, from the static block; the join point part is shared by all clicks.
     */
    private static void initJoinPoint() {
        Factory af = new Factory("SmsLoginFragment.java", SendCodeClickListener.class);
        clickJoinPoint = af.makeSJP("method-execution", af.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsLoginFragment$2", "android.view.View", "v", "", "void"), 113);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        // SendCodeClickClosure.run reads this array back by position.
        hook.clickFilterHook(view, new SendCodeClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void sendCode(SendCodeClickListener ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.fragment.sendSmsCode(v);
    }
}
