/*
 * Handles the SMS-upstream send button. onClick wraps the listener, the view and a per-click join
 * point in an SmsUpSendClickClosure for ClickEventHook, and running that closure calls
 * sendSmsUpRequest. That method opens an SMS compose screen addressed to the fragment's smsNumber,
 * with smsContent as the message body, and then sets smsAppOpened on the fragment.
 */
package com.yy.udbauth.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 短信上行按钮监听。
 */
class SmsUpSendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SmsUpVerifyFragment fragment;

    static {
        initJoinPoints();
    }

    SmsUpSendClickListener(SmsUpVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("SmsUpVerifyFragment.java", SmsUpSendClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsUpVerifyFragment$2", "android.view.View", "v", "",
                "void"), 198);
    }

    // 点击先交给 ClickEventHook 过滤，再执行实际处理
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Slot order must stay listener, view, join point, because SmsUpSendClickClosure.run casts
        // state[0], state[1] and state[2] in that order.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new SmsUpSendClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void sendSmsUpRequest(SmsUpSendClickListener listener, View v, JoinPoint joinPoint) {
        try {
            // 发短信
            Uri smsUri = Uri.parse("smsto:" + listener.fragment.smsNumber);
            // ACTION_SENDTO with an smsto: URI targets apps that can send a text message to that
            // number.
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            smsIntent.putExtra("sms_body", listener.fragment.smsContent);
            // If no activity can handle the intent, startActivity throws and the catch shows a
            // toast instead. smsAppOpened then keeps its old value, because it is set only after a
            // successful start.
            listener.fragment.startActivity(smsIntent);
            listener.fragment.smsAppOpened = true;
        } catch (Exception e) {
            listener.fragment.showToast(R.string.ua_no_sms_app_detected);
        }
    }
}
