/*
 * A sender-attributed role text message. Its mini form is a BroadcastMsgItem built from this
 * message and the listener, without the theme, and full mode uses a ChannelBroadcastItem.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelBroadcastItem;
import com.garvato.business.channel.chat.miniitem.BroadcastMsgItem;

public class ChannelRoleTextMessage extends BaseChannelMessageWithHeadInfo {


    public String roleText;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        if (mini) {
            return new BroadcastMsgItem(context, 2, this, listener);
        }
        return new ChannelBroadcastItem(context, 11, this, theme, listener);
    }

    @Override
    public String getText() {
        // Returns an empty string, so roleText is not exposed here.
        return "";
    }
}
