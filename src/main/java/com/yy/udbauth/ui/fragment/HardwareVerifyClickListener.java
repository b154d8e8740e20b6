/*
 * Handles the hardware token submit button by passing each click through ClickEventHook's click
 * filter, which runs HardwareVerifyClickAction and so handleHardwareVerifyClick. That method reads
 * the trimmed token from the fragment's input and shows an error when it is empty. Otherwise it
 * hands the token and the fragment's next verify strategy to the parent fragment, if the parent
 * implements TokenSubmitListener.
 */
package com.yy.udbauth.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.yy.android.udbauth_ui.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.ui.tools.TokenSubmitListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HardwareVerifyClickListener implements View.OnClickListener {

    final HardwareVerifyFragment fragment;

    HardwareVerifyClickListener(HardwareVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, clickJoinPoint};
        // The click goes through the click filter aspect before it is handled.
        hook.clickFilterHook(v, new HardwareVerifyClickAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleHardwareVerifyClick(HardwareVerifyClickListener listener, View v, JoinPoint joinPoint) {
        String token = listener.fragment.tokenInput.getText().toString().trim();
        if (TextUtils.isEmpty(token)) {
            listener.fragment.showError(R.string.ua_empty_hardware_token);
            return;
        }
        // When the parent does not implement TokenSubmitListener, the token is dropped without any
        // message.
        if (listener.fragment.getParentFragment() instanceof TokenSubmitListener) {
            ((TokenSubmitListener)listener.fragment.getParentFragment()).onTokenSubmit(token, listener.fragment.nextVerify.strategy);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HardwareVerifyFragment.java", HardwareVerifyClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.HardwareVerifyFragment$1",
                        "android.view.View", "v", "", "void"), 92);
    }

    /**
     * Initialized to null before the static block runs, so the join point built there is kept.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

}
