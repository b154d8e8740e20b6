/*
 * Carries a user tag and a message string. The string drives both getText and the mini
 * SystemMsgItem, while the full ValuedUserInOutMsgItem receives the whole message.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ValuedUserInOutMsgItem;
import com.garvato.business.channel.chat.miniitem.SystemMsgItem;
import com.garvato.business.user.valueuser.UserTagExt;

public class ValuedUserInOutMessage extends BaseChannelMessage {

    public UserTagExt tag;

    public String msg;

    @Override
    public BaseListItem createListItem(final Context context, ChannelChatTheme theme, final ChatClickListener listener, boolean mini) {
        BaseListItem item;

        if (mini) {
            item = new SystemMsgItem(context, 3, msg, listener);
        } else {
            // Note the argument order: theme and listener come before this message, unlike in the
            // sibling item constructors.
            item = new ValuedUserInOutMsgItem(context, 25, theme, listener, this);
        }
        return item;
    }

    @Override
    public String getText() {
        return msg;
    }

    @Override
    public String toString() {
        // Prints the tag, msg and base fields, but not the simple class name that the base
        // toString adds.
        return "ValuedUserInOutMessage{" +
                "tag=" + tag +
                ", msg='" + msg + '\'' +
                ", topSid=" + topSid +
                ", sid=" + sid +
                ", timeStamp=" + timeStamp +
                ", sendType=" + sendType +
                '}';
    }
}
