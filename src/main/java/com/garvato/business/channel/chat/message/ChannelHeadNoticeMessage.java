/*
 * A sender-attributed notice holding headText, drawn as a ChannelShareLinkItem in full mode. Mini
 * mode gives a VoiceUnsupportedMsgItem, and getText always returns an empty string.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelShareLinkItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelHeadNoticeMessage extends BaseChannelMessageWithHeadInfo {

    public String headText;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            // The full item receives this message, so headText and the inherited sender fields
            // travel with it.
            return new ChannelShareLinkItem(context, 9, this, theme, listener);
        }

    }

    @Override
    public String getText() {
        return "";
    }
}
