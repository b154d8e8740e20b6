/*
 * Click listener for a broadcast row that routes each click through ClickEventHook via a
 * BroadcastClickClosure, whose run then calls handleClick. handleClick compares the channel
 * currently on top with the channel named in the broadcast message and hands both ids to the
 * item's callback.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.common.core.CoreManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BroadcastClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;
    final ChannelBroadcastItem item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory joinPointFactory = new Factory("ChannelBroadcastItem.java",BroadcastClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",joinPointFactory
                .makeMethodSig("1","onClick","com.garvato.business.channel.chat.item.ChannelBroadcastItem$1","android.view.View","v","","void"),63 );
    }
    BroadcastClickListener(ChannelBroadcastItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        JoinPoint pointFactory = Factory.makeJP(clickJoinPoint,this,this,v);
        ClickEventHook.aspectOf().clickFilterHook(v,new BroadcastClickClosure(new Object[] {this,v,pointFactory}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BroadcastClickListener listener, View view, JoinPoint joinPoint) {
        ChannelBroadcastItem item= listener.item;
        long sid = item.msg.sid;
        long sid1 = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long sid2 = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        // The callback fires only when the current top channel id is nonzero and differs from the
        // message's sid. For example, current 100 and message 200 gives onClickBroadCast(100,
        // 200), while message 100 or current 0 does nothing.
        if (sid1 != 0 && sid2 != sid){
            if (item.callback != null)
                item.callback.onClickBroadCast(sid1,sid);
        }
    }
}
