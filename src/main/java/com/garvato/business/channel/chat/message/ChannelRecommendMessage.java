/*
 * Carries a list of recommendations fixed at construction and hands it straight to a
 * ChannelRecommendItem. In mini mode a VoiceUnsupportedMsgItem is returned instead.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.channelrecitem.ChannelRecommendItem;
import com.garvato.business.channel.chat.item.channelrecitem.ChannelRecommendInfo;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

import java.util.List;

public class ChannelRecommendMessage extends BaseChannelMessage {

    /**
     * The field is private with no setter, so only the constructor sets it.
     */
    private List<ChannelRecommendInfo> recommendList;

    public ChannelRecommendMessage(List<ChannelRecommendInfo> recommendList) {
        // Stores the caller's reference, not a copy; a null list is accepted here.
        this.recommendList = recommendList;
    }

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        }
        // Unlike its sibling classes, this item receives the list instead of this message.
        return new ChannelRecommendItem(context, 23, theme, listener, recommendList);
    }

    @Override
    public String getText() {
        return "";
    }
}
