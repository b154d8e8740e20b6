/*
 * Saves the chosen audio quality when the confirm text is tapped, but only by way of
 * ClickEventHook. onClick builds an AspectJ join point from the shared static part, packs itself,
 * the view and that join point into an OnClickClosure, and passes it to clickFilterHook.
 * changeQuality is called only when that closure is run.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChannelAudioQualityActivity$ConfirmClickListener implements View.OnClickListener {

    final ChannelAudioQualityActivity qualityActivity;

    ChannelAudioQualityActivity$ConfirmClickListener(ChannelAudioQualityActivity $outer) {
        this.qualityActivity = $outer;
    }
    /**
     * Built once by the static initializer and shared by the onClick calls of every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    
    static {
        Factory joinPointFactory = new Factory("ChannelAudioQualityActivity.java", ChannelAudioQualityActivity$ConfirmClickListener.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.ChannelAudioQualityActivity$2", "android.view.View", "v", "", "void"), 67);
    }
    
    /**
     * The first parameter is this listener. The activity is reached through its qualityActivity
     * field.
     */
    static final void onClickBody(ChannelAudioQualityActivity$ConfirmClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.qualityActivity.changeQuality();
    }

    @Override
    public void onClick(View v) {
        // 经 ClickEventHook 过滤点击后执行 onClickBody
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, (Object) this, (Object) v);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The order listener, view, join point must match the indices that OnClickClosure.run
        // casts back.
        Object[] objs = new Object[]{this, v, joinPoint};
        clickEventHook.clickFilterHook(v, new ChannelAudioQualityActivity$ConfirmClickListener$OnClickClosure(objs).linkClosureAndJoinPoint(69648));
    }
}
