/*
 * Routes taps on the lottery view-record button through the ClickEventHook aspect. onClick builds
 * a join point from the static signature and packs it with this listener and the view into a
 * LotteryRecordClickClosure for clickFilterHook. performClick runs only if the hook calls run on
 * the closure, and it passes the message's sid to the callback.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LotteryRecordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("ChannelLotteryItem.java", LotteryRecordClickListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelLotteryItem$2",
                        "android.view.View", "view", "", "void"),
                75);
    }

    final ChannelLotteryItem owner;

    LotteryRecordClickListener(ChannelLotteryItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        {
            // The order here must match the indexes cast in LotteryRecordClickClosure.run.
            Object[] array = {this, v, joinPoint};
            aspectOf.clickFilterHook(v, new LotteryRecordClickClosure(array).linkClosureAndJoinPoint(69648));
            return;
        }
    }

    static final void performClick(LotteryRecordClickListener listener, View view, JoinPoint joinPoint) {
        ChannelLotteryItem owner = listener.owner;
        if (owner.callback != null) {
            // lotteryMessage is not null-checked here. ChannelLotteryItem attaches this listener
            // only when the message is non-null.
            owner.callback.onClickLotteryItemRecord(owner.lotteryMessage.sid);
        }
    }
}
