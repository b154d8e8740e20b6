/*
 * A tip message holding a title and text. It is rendered as a VoiceUnsupportedMsgItem in mini mode
 * or as an AmuseTextMsgItem otherwise.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.AmuseTextMsgItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelAttentionTipMessage extends BaseChannelMessage {

    public String title;

    public String text;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        // In mini mode only the context and the constant 4 reach the item, so the title and text
        // are not passed. The full item receives this message, the theme and the listener.
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new AmuseTextMsgItem(context, 18, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        // Returns an empty string whatever title and text hold.
        return "";
    }


    @Override
    public String toString() {
        // The title is left out of this output.
        return "ChannelAttentionTipMessage{" +
                "text='" + text + '\'' +
                ", topSid=" + topSid +
                ", sid=" + sid +
                ", timeStamp=" + timeStamp +
                ", sendType=" + sendType +
                '}';
    }
}
