package com.yy.mobile.ui.privatemsg;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Full screen view click handler; it only logs.
 */
class PrivateMsgActivity$Anon7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature;
    final PrivateMsgActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateMsgActivity.java", PrivateMsgActivity$Anon7.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.privatemsg.PrivateMsgActivity$Anon7", "android.view.View", "view", "", "void"), 489);
    }

    PrivateMsgActivity$Anon7(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, view, joinPoint};
        hook.clickFilterHook(view, new PrivateMsgActivity$Anon7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(PrivateMsgActivity$Anon7 listener, View view, JoinPoint joinPoint) {
        MLog.verbose(listener, "dev --- allScreenView is VISIBLE");
    }
}
