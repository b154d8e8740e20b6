/*
 * Defines the shared base for channel chat messages. Each message carries channel ids, a timestamp
 * and a send type, and orders itself by timestamp. Each concrete subclass builds its own list item
 * for display, a full one or a compact one when mini is true, and supplies a text.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;

public abstract class BaseChannelMessage implements Comparable<Object> {

    public long topSid;

    public long sid;

    public long timeStamp;

    public int sendType;

    public abstract BaseListItem createListItem(Context context, ChannelChatTheme theme,
                                                ChatClickListener listener, boolean mini);

    public abstract String getText();

    @Override
    public int compareTo(@NonNull Object obj) {
        int ret = 0;
        if (obj instanceof BaseChannelMessage) {
            BaseChannelMessage other = (BaseChannelMessage) obj;
            // Only the sign of the timestamp difference is kept, which gives ascending time order.
            // For example, 100 against 250 gives -150 and so -1. An equal timestamp, or any
            // argument that is not a message, yields 0.
            long diff = timeStamp - other.timeStamp;
            if (diff > 0L) {
                ret = 1;
            } else if (diff < 0L) {
                ret = -1;
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return "BaseChannelMessage {" + "class = " + this.getClass().getSimpleName() + ",topSid=" + topSid + ", sid="
                + sid + ", timeStamp=" + timeStamp + ", sendType="
                + sendType + '}';
    }
}
