/*
 * Click listener for a game-link chat item. onClick wraps itself, the view and a join point in a
 * GameLinkClickAction and passes it to ClickEventHook. onGameLinkClick, reached through that
 * closure, forwards the item's link message to the item's callback.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GameLinkLayoutClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChannelGameLinkItem.java", GameLinkLayoutClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelGameLinkItem$1", "android.view.View", "v", "", "void"), 79);
    }

    final GameLinkItem gameLinkItem;

    GameLinkLayoutClickListener(GameLinkItem gameLinkItem) {
        this.gameLinkItem = gameLinkItem;
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v,
                new GameLinkClickAction(new Object[]{this, v,
                        Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does nothing when the item has no callback. Otherwise the callback gets the item's
     * linkMessage, not the clicked view.
     */
    static final void onGameLinkClick(GameLinkLayoutClickListener linker, View v, JoinPoint joinPoint){
        if (linker.gameLinkItem.callback != null) {
            linker.gameLinkItem.callback.onClickGameLinkItem(linker.gameLinkItem.linkMessage);
        }
    }
}
