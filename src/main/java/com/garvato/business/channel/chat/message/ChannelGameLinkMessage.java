/*
 * A message with sender details plus game data, shown as a GameLinkItem in full mode and a
 * VoiceUnsupportedMsgItem in mini mode; getText always returns an empty string.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.GameLinkItem;
import com.garvato.business.channel.chat.miniitem.VoiceUnsupportedMsgItem;
import com.garvato.business.gamelink.GameLinkInfo;

public class ChannelGameLinkMessage extends BaseChannelMessageWithHeadInfo {

    /**
     * Starts at 1. The GameLinkItem receives the whole message, including this field.
     */
    public int gameType = 1;

    public String gameText;

    public GameLinkInfo gameLinkInfo;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {

        if (mini) {
            return new VoiceUnsupportedMsgItem(context, 4);
        } else {
            return new GameLinkItem(context, 10, this, theme, listener);
        }
    }

    @Override
    public String getText() {
        return "";
    }
}
