/*
 * Wraps a single text string, shown through a ChannelWarningItem in full mode or a
 * VoiceUnsupportedMsgItem in mini mode.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelWarningItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelPlainTextMessage extends BaseChannelMessage {

    public String text;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelWarningItem(context, 3, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Returns an empty string even though text holds the content, so readers who need the
        // content must use the field.
        return "";
    }
}
