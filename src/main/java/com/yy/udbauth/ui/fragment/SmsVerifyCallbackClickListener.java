/*
 * Asks the parent fragment to switch the verification method when this SMS verify fragment's
 * control is clicked. The click goes to ClickEventHook inside an SmsVerifyCallbackClickClosure.
 * Only when the hook lets it through does notifyParentCallback pass the fragment's verifyOptions
 * to a TokenSubmitListener parent.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmsVerifyCallbackClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer. It describes the onClick method-execution join point
     * that is reported to the hook.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SmsVerifyFragment fragment;

    static {
        initStaticParts();
    }

    SmsVerifyCallbackClickListener(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SmsVerifyFragment.java", SmsVerifyCallbackClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsVerifyFragment$2", "android.view.View", "v", "",
                "void"), 171);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SmsVerifyCallbackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void notifyParentCallback(SmsVerifyCallbackClickListener listener, View v, JoinPoint joinPoint) {
        // If the parent is not a TokenSubmitListener, the click has no effect. Otherwise
        // verifyOptions are passed on as they are.
        if (listener.fragment.getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener) listener.fragment.getParentFragment()).switchVerify(listener.fragment.verifyOptions);
        }
    }
}
