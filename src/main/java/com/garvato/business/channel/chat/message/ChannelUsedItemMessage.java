/*
 * Pairs a message id with a UsedMessage and renders them through a ChannelGiftMsgItem that
 * receives this message. Mini mode gives a VoiceUnsupportedMsgItem.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelGiftMsgItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;
import com.garvato.business.revenue.UsedMessage;

public class ChannelUsedItemMessage extends BaseChannelMessage {

    public long messageId;

    public UsedMessage usedMessage;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelGiftMsgItem(context, 16, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Returns an empty string, since neither field feeds it.
        return "";
    }
}
