package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Emoticon button; switches to the emoticon panel.
 */
class PrivateMsgActivity$Anon8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon8.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon8", "android.view.View", "view", "", "void"), 496);
    }

    PrivateMsgActivity$Anon8(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$Anon8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon8 listener, View view, JoinPoint joinPoint) {
        listener.activity.showEmoticonsView();
    }
}
