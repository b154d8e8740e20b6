/*
 * Click listener for the add-friend action on a friend-recommendation row. Each click is routed
 * through ClickEventHook with a FriendRecommendClickClosure, whose run calls handleClick.
 * handleClick reports the add action to the statistics core, then asks the item's callback to add
 * the recommended user.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.common.core.CoreManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FriendRecommendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * The item's friendInfo uid and callback are read by handleClick at click time, not when the
     * listener is created.
     */
    final ChannelFriendRecommendItem channelItem;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("ChannelFriendRecommendItem.java", FriendRecommendClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory
                .makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.ChannelFriendRecommendItem$1", "android.view.View", "view", "", "void"), 69);
    }


    FriendRecommendClickListener(ChannelFriendRecommendItem channelItem) {
        this.channelItem = channelItem;
    }

    @Override
    public void onClick(View view) {
        JoinPoint pointFactory = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new FriendRecommendClickClosure(new Object[]{this, view, pointFactory}).linkClosureAndJoinPoint(69648));

    }

    static final void handleClick(FriendRecommendClickListener listener, View view, JoinPoint joinPoint) {
        ChannelFriendRecommendItem item = listener.channelItem;
        // Both the statistics report and the callback are skipped when the item has no callback.
        // The uid and the current top channel id are turned into strings by concatenation, so uid
        // 42 becomes "42".
        if (item.callback != null) {
            CoreManager.getStatisticCore().reportAddRecommendFriend(item.friendInfo.uid + "", CoreManager.getGameVoiceSupport().getCurrentTopSid() + "", CoreManager.getGameVoiceSupport().getCurrentTopSid() + "");
            item.callback.onClickAddRecommondFriend(item.friendInfo.uid);
        }

    }
}
