/*
 * Finishes the audio quality activity when its back button is tapped, but only by way of
 * ClickEventHook. onClick builds an AspectJ join point from the shared static part, packs itself,
 * the view and that join point into an OnClickClosure, and passes it to clickFilterHook. finish is
 * called only when that closure is run.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChannelAudioQualityActivity$BackClickListener implements View.OnClickListener {

    final ChannelAudioQualityActivity qualityActivity;

    ChannelAudioQualityActivity$BackClickListener(ChannelAudioQualityActivity $outer) {
        this.qualityActivity = $outer;
    }
    /**
     * Built once by the static initializer and shared by the onClick calls of every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    
    static {
        Factory joinPointFactory = new Factory("ChannelAudioQualityActivity.java", ChannelAudioQualityActivity$BackClickListener.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.ChannelAudioQualityActivity$1", "android.view.View", "v", "", "void"), 60);
    }
    
    /**
     * The first parameter is this listener, not the activity. The activity is reached through its
     * qualityActivity field.
     */
    static final void onClickBody(ChannelAudioQualityActivity$BackClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.qualityActivity.finish();
    }

    @Override
    public void onClick(View v) {
        // 经 ClickEventHook 过滤点击后执行 onClickBody
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, (Object) this, (Object) v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The order listener, view, join point must match the indices that OnClickClosure.run
        // casts back.
        Object[] objs = new Object[]{this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new ChannelAudioQualityActivity$BackClickListener$OnClickClosure(objs).linkClosureAndJoinPoint(69648));
    }
}
