/*
 * A deprecated message with an id and text, still renderable as a LegacyAmuseItem in full mode or
 * a VoiceUnsupportedMsgItem in mini mode. getText ignores the text and returns an empty string.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.LegacyAmuseItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

@Deprecated
public class DeprecatedChannelMessage extends BaseChannelMessage {

    public long messageId;

    public String text;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new LegacyAmuseItem(context, 17, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
