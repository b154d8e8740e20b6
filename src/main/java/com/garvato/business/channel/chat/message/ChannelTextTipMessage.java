/*
 * Holds a text string shown through a CheeringMsgItem in full mode or a VoiceUnsupportedMsgItem in
 * mini mode. getText returns an empty string instead of the text field.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.CheeringMsgItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelTextTipMessage extends BaseChannelMessage {
    public String text;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new CheeringMsgItem(context, 21, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
