/*
 * Click handler that, when ClickEventHook lets the click through, sets the recommendation source
 * on ChannelRecommendCore to a fixed voice-message label. onClick builds a join point, packs it
 * last in the state array with the listener and view, and hands the join point linked by
 * SendVoiceMessageClickClosure to clickFilterHook.
 */
package com.test;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class SendVoiceMessageClickListener implements View.OnClickListener {

    final TestActivity activity;

    SendVoiceMessageClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        AroundClosure closure = new SendVoiceMessageClickClosure(state);
        aspect.clickFilterHook(v, closure.linkClosureAndJoinPoint(69648));
    }

    static final void sendVoiceMessage(SendVoiceMessageClickListener listener, View v, JoinPoint joinPoint) {
        CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource("语音消息");
    }

    /**
     * The static block below fills this in when the class is initialized, so it is set before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcut();
    }

    // for AspectJ AOP
    private static void initPointcut() {
        Factory entity = new Factory("TestActivity.java", SendVoiceMessageClickListener.class);
        MethodSignature sig = entity.makeMethodSig("1", "onClick", "com.test.TestActivity$7", "android.view.View", "v", "", "void");
        pointcut = entity.makeSJP("method-execution", sig, 220);
    }
}
