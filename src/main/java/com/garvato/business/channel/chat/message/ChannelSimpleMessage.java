/*
 * Holds a user id and nickname. It renders as a ChannelLotteryItem built from this message in full
 * mode or a VoiceUnsupportedMsgItem in mini mode, and getText always returns an empty string.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelLotteryItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelSimpleMessage extends BaseChannelMessage {

    public long uid;

    public String nickname;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelLotteryItem(context, 13, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
