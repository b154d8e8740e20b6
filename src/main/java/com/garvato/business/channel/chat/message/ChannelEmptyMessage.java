/*
 * A message with no content fields beyond the base ones. It maps to a ChannelInstructionItem built
 * from this message in full mode and to a VoiceUnsupportedMsgItem with constant 4 in mini mode,
 * and its text is always empty.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelInstructionItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;

public class ChannelEmptyMessage extends BaseChannelMessage {

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new ChannelInstructionItem(context, 12, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
