/*
 * Requests an SMS verification code for SmsVerifyFragment and starts the resend countdown. onClick
 * wraps the click in a ClickEventClosure for ClickEventHook, and the hook decides whether sendSms
 * runs. sendSms stamps a request context and builds one of two SendSmsReq forms. Only if the
 * fragment reports that the request was sent does it record the send time and start the button
 * countdown.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.AuthRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendSmsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SmsVerifyFragment fragment;

    static {
        initStaticParts();
    }

    SendSmsClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SmsVerifyFragment.java", SendSmsClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsVerifyFragment$1", "android.view.View", "v", "",
                "void"), 146);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The state order is listener, view, then join point, as in the other click listeners
        // here.
        hook.clickFilterHook(v, new ClickEventClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void sendSms(SendSmsClickListener listener, View v, JoinPoint joinPoint) {
        // The context is the current time in milliseconds as a string. It is stored before the
        // request goes out.
        listener.fragment.requestContext = Long.toString(System.currentTimeMillis());
        // When compactSmsRequest is set, the four-argument constructor is used. Otherwise the
        // five-argument form is used, with an extra null in second place.
        AuthRequest.SendSmsReq sendSmsReq = listener.fragment.compactSmsRequest ?
                new AuthRequest.SendSmsReq(listener.fragment.account, 0, null, listener.fragment.requestContext)
                : new AuthRequest.SendSmsReq(listener.fragment.account, null, 0, null, listener.fragment.requestContext);
        if (listener.fragment.sendRequest(sendSmsReq)) {
            // lastSmsSendTime is static, so every SmsVerifyFragment sees the same last send time.
            SmsVerifyFragment.lastSmsSendTime = System.currentTimeMillis();
            listener.fragment.sendSmsButton.setEnabled(false);
            // The countdown runs from the send time to the send time plus smsInterval. For
            // example, a send at 1000 with an interval of 60000 ends at 61000. Both labels are
            // passed to the button.
            listener.fragment.sendSmsButton.startCountdown(SmsVerifyFragment.lastSmsSendTime,
                    SmsVerifyFragment.lastSmsSendTime + SmsVerifyFragment.smsInterval,
                    listener.fragment.getString(R.string.ua_verify_btn_get_sms_code),
                    listener.fragment.getString(R.string.ua_verify_btn_get_sms_code_disable));
        }
    }
}
