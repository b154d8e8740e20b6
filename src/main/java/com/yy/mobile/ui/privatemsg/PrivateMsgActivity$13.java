/*
 * Click listener for the activity's dismissView that closes whichever input panel is open. onClick
 * does not run the body itself. It builds a JoinPoint from the static part prepared in the static
 * block and hands ClickEventHook a closure holding the listener, view and join point. The body,
 * onClick_aroundBody0, runs only when the hook proceeds that closure.
 */
package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PrivateMsgActivity$13 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$13.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$13", "android.view.View", "v", "", "void"), 611);
    }

    PrivateMsgActivity$13(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$13$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Puts the list back to normal transcript mode and hides dismissView and the emoticon panel.
     * It closes the voice layout and clears isVoiceKeyBoard, then hides the keyboard.
     */
    static final void onClick_aroundBody0(PrivateMsgActivity$13 listener, View v, JoinPoint joinPoint) {
        listener.activity.dismissView.setVisibility(View.GONE);
        listener.activity.listView.setTranscriptMode(1);
        if (listener.activity.emoticonsView.getVisibility() == View.VISIBLE) {
            listener.activity.emoticonsView.setVisibility(View.GONE);
        }
        if (listener.activity.mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
            listener.activity.mVoiceChatLinearlayout.setVisibility(View.GONE);
            listener.activity.isVoiceKeyBoard = false;
        }
        listener.activity.hideIME();
    }
}
