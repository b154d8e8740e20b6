/*
 * Click listener for the auction row's view button that routes each click through ClickEventHook
 * instead of acting directly. onClick wraps itself, the view and a join point into an
 * AuctionClickClosure and gives it to clickFilterHook. The closure's run calls handleClick, which
 * asks the item's callback to open the auction detail.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuctionClickListener implements View.OnClickListener {

    /**
     * Static join point built once in the static initializer and reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChannelAuctionItem item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory joinPointFactory = new Factory("ChannelAuctionItem.java",AuctionClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",joinPointFactory
                .makeMethodSig("1","onClick","com.garvato.business.channel.chat.item.ChannelAuctionItem$1","android.view.View","v","","void"),61 );
    }
    AuctionClickListener(ChannelAuctionItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint pointFactory = Factory.makeJP(clickJoinPoint,this,this,v);
        ClickEventHook.aspectOf().clickFilterHook(v,new AuctionClickClosure(new Object[] {this,v,pointFactory}).linkClosureAndJoinPoint(69648));
    }
    static final void handleClick(AuctionClickListener listener, View view, JoinPoint joinPoint) {
        ChannelAuctionItem  channelAuctionItem= listener.item;
        // The auction id is read from the message's strategy response at click time; nothing
        // happens when the item has no callback.
        if (channelAuctionItem.callback != null) {
            channelAuctionItem.callback.onClickAuctionDetail(channelAuctionItem.msg.strategyResponse.auctionId);
        }
    }
}
