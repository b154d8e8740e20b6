/*
 * Routes taps on a gift message's user through the ClickEventHook aspect. onClick builds a join
 * point from the static signature and wraps it, this listener and the view in a
 * SendGiftClickClosure for clickFilterHook. performClick runs only if the hook calls run on the
 * closure, and it reports the user id held by this listener.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendGiftClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("ChannelSendGiftItem.java", SendGiftClickListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelSendGiftItem$3",
                        "android.view.View", "v", "", "void"),
                201);
    }

    final ChannelGiftMsgItem owner;
    /**
     * Captured when the listener is created, so a later change to the message does not alter which
     * user a tap reports.
     */
    final long userId;

    SendGiftClickListener(ChannelGiftMsgItem owner, long userId) {
        super();
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        {
            // The order must match the indexes cast in SendGiftClickClosure.run.
            Object[] array = {this, v, joinPoint};
            aspectOf.clickFilterHook(v, new SendGiftClickClosure(array).linkClosureAndJoinPoint(69648));
            return;
        }
    }

    static final void performClick(SendGiftClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.owner.callback != null) {
            listener.owner.callback.onClickSendGiftItemUser(listener.userId);
        }
    }
}
