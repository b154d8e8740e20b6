/*
 * Resends a game link's text and records a statistic, but only by way of the ClickEventHook
 * aspect. onClick builds a join point from the static signature and packs it, this listener and
 * the view into a GameLinkClickClosure. It then passes the closure to clickFilterHook.
 * performClick runs only if the hook calls run on that closure; otherwise the tap has no effect.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.statistic.StatisticCore;
import com.garvato.common.core.CoreManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GameLinkClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any onClick can run. Every join point made in
     * onClick reuses it.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory("ChannelGameLinkItem.java", GameLinkClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelGameLinkItem$2", "android.view.View", "v", "", "void"), 88);
    }

    final GameLinkItem owner;

    GameLinkClickListener(GameLinkItem owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        {
            // The order must match the indexes GameLinkClickClosure.run casts from: listener, then
            // view, then join point.
            Object[] array = {this, v, joinPoint};
            aspectOf.clickFilterHook(v, new GameLinkClickClosure(array).linkClosureAndJoinPoint(69648));
            return;
        }
    }
    static final void performClick(GameLinkClickListener listener, View v, JoinPoint joinPoint) {
        // The owner's message is read at tap time, so the text sent is whatever gameText holds
        // then.
        CoreManager.getGameVoiceSupport().sendMessage(listener.owner.linkMessage.gameText);
        CoreManager.getCore(StatisticCore.class).reportGameLinkSend(false);
    }
}
