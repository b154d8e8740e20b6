/*
 * A system text line whose full item type comes from the viewType field. Its mini form is a
 * SystemMsgItem built from the text alone, and getText returns that same text.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelSystemTextMsgItem;
import com.garvato.business.channel.chat.miniitem.SystemMsgItem;

public class ChannelSystemTextMessage extends BaseChannelMessage {

    /**
     * Defaults to -1 until assigned.
     */
    public int terminal = -1;

    public String text;

    public int viewType;

    public long messageUid;

    public int inOutType;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        BaseListItem item;
        // Mini mode passes the current text reference, so later reassigning the field does not
        // reach that item. Full mode passes this message and viewType.
        if (mini) {
            item = new SystemMsgItem(context, 3, text, listener);
        } else {
            item = new ChannelSystemTextMsgItem(context, viewType, this, theme, listener);
        }
        return item;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Omits the base fields such as sid and timeStamp.
        return "ChannelSystemTextMsg{" +
                "text='" + text + '\'' +
                ", viewType=" + viewType +
                ", messageUid=" + messageUid +
                ", inOutType=" + inOutType +
                ", terminal=" + terminal +
                '}';
    }
}
