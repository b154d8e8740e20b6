/*
 * Starts the fragment's performVerify from a view click through a closure instead of a direct
 * call. onClick makes a join point from the static part prepared at class load, stores the
 * listener, the view and that join point in SmsUpVerifyClickClosure, and passes it to
 * ClickEventHook, and the closure's run calls handleClick.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmsUpVerifyClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;
    final SmsUpVerifyFragment fragment;

    static {
        // Fills joinPoint at class load, ahead of any onClick that needs it.
        createJoinPoints();
    }
    SmsUpVerifyClickListener(SmsUpVerifyFragment smsUpVerifyFragment) {
        this.fragment = smsUpVerifyFragment;
    }


    // Builds the static join point describing the woven onClick.
    private static void createJoinPoints() {
        Factory factory = new Factory("SmsUpVerifyFragment.java", SmsUpVerifyClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.SmsUpVerifyFragment$3", "android.view.View", "v", "", "void"), 214);
    }


    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The element order must stay as is, because the closure casts state[0], state[1] and
        // state[2] to these types.
        Object[] closureState = {this, v, clickJoinPoint};
        hook.clickFilterHook(v, new SmsUpVerifyClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so the closure can call it with the listener passed in explicitly.
     */
    static final void handleClick(SmsUpVerifyClickListener smsUpVerifyClickListener, View view, JoinPoint clickJoinPoint) {
        smsUpVerifyClickListener.fragment.performVerify();
    }

}
