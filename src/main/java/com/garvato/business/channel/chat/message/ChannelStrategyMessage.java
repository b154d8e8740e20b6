/*
 * Pairs a strategy id with an AuctionStatusText response. Both are rendered through a
 * ChannelAuctionItem that receives this message, and mini mode yields a VoiceUnsupportedMsgItem.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelAuctionItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;
import com.garvato.business.strategy.service.response.AuctionStatusText;

public class ChannelStrategyMessage extends BaseChannelMessage {
    public long strategyId;
    /**
     * Null until assigned; nothing here checks it before the item is built.
     */
    public AuctionStatusText strategyResponse;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme,
                                ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelAuctionItem(context, 7, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
