/*
 * Carries a user id, nickname and content string. It renders them through a ChannelXdshResultItem
 * built from this message, or through a VoiceUnsupportedMsgItem in mini mode.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelXdshResultItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelFileMessage extends BaseChannelMessage {

    public long uid;
    public String nickname;
    public String content;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelXdshResultItem(context, 20, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Returns an empty string, so content is not exposed through getText.
        return "";
    }
}
