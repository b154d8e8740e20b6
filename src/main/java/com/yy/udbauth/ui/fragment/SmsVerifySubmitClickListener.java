/*
 * Handles the SMS code submit click. onClick wraps the listener, view and join point in an
 * SmsVerifySubmitClickClosure for ClickEventHook, and the hook decides whether submitSmsCode runs.
 * submitSmsCode trims the typed code and shows a toast if the result is empty. Otherwise it
 * submits the code with the fragment's next verify strategy to a TokenSubmitListener parent.
 */
package com.yy.udbauth.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmsVerifySubmitClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SmsVerifyFragment fragment;

    static {
        initStaticParts();
    }

    SmsVerifySubmitClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SmsVerifyFragment.java", SmsVerifySubmitClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsVerifyFragment$3", "android.view.View", "v", "",
                "void"), 182);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SmsVerifySubmitClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the closure can call it with the saved listener; view and joinPoint are not read.
     * A code that is not empty is dropped silently when the parent fragment is not a
     * TokenSubmitListener.
     */
    static final void submitSmsCode(SmsVerifySubmitClickListener listener, View view, JoinPoint joinPoint) {
        String smsCode = listener.fragment.smsCodeInput.getText().toString().trim();
        // Input made only of spaces trims to empty and gets the empty-code toast.
        if (TextUtils.isEmpty(smsCode)) {
            listener.fragment.showToast(R.string.ua_empty_sms_code);
        } else if (listener.fragment.getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener) listener.fragment.getParentFragment()).submitToken(smsCode, listener.fragment.nextVerify.strategy);
        }
    }
}
