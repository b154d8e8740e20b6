/*
 * Base list item for channel chat rows. It keeps the chat theme and the click callback for
 * subclasses and for the listeners that read callback directly; those listeners check callback for
 * null before using it.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.yy.mobile.list.BaseListItem;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;

public class ChannelMessageBaseItem extends BaseListItem {
    protected ChannelChatTheme config;
    protected ChatClickListener callback;

    public ChannelMessageBaseItem(Context context, int layoutId, ChannelChatTheme config, ChatClickListener callback) {
        super(context, layoutId);
        this.config = config;
        this.callback = callback;
    }

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply while the list
     * attaches the view itself.
     */
    protected View inflateItemView(ViewGroup parent, @LayoutRes int resId) {
        return LayoutInflater.from(getContext()).inflate(resId, parent, false);
    }
}
