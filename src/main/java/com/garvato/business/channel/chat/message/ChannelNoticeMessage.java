/*
 * A titled notice with text and an extra string. It is shown as a ChannelAnnounceItem in full mode
 * or a VoiceUnsupportedMsgItem in mini mode.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelAnnounceItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelNoticeMessage extends BaseChannelMessage {

    public String title;

    public String text;

    public String extra;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelAnnounceItem(context, 14, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Unlike most sibling classes, this returns the text field itself, which is null until
        // assigned. Title and extra are not included.
        return text;
    }
}
