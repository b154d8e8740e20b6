/*
 * Holds its own uid, nickname, logo URL and role instead of extending the head-info base class. It
 * renders as a ChannelFriendRecommendItem in full mode or a VoiceUnsupportedMsgItem in mini mode.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelFriendRecommendItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelLinkMessage extends BaseChannelMessage {

    public long uid;

    public String nickname;

    public String logoUrl;

    public int role;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelFriendRecommendItem(context, 15, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Returns an empty string, since none of the fields feed getText.
        return "";
    }
}
