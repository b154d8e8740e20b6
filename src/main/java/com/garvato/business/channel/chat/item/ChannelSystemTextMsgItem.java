/*
 * Shows a system text message in the chat list. The text is rendered as HTML only when it is one
 * whole font element, and as plain text otherwise. Clicking it reports the message's messageUid
 * through SystemTextClickListener.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.ixnofen.R;

public class ChannelSystemTextMsgItem extends ChannelMessageBaseItem {

    /**
     * Package-visible because SystemTextClickListener reads messageUid from it at click time.
     */
    ChannelSystemTextMessage systemMsg;

    public ChannelSystemTextMsgItem(Context context, int layoutId, ChannelSystemTextMessage systemMsg, ChannelChatTheme config, ChatClickListener listener) {
        super(context, layoutId, config, listener);
        this.systemMsg = systemMsg;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new SystemTextViewHolder(inflateItemView(parent, R.layout.list_item_channel_system_text));
    }

    @Override
    public int hashCode() {
        if (systemMsg != null) {
            return systemMsg.hashCode();
        }
        return 0;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int viewType) {
        SystemTextViewHolder view = (SystemTextViewHolder) holder;
        // Null or empty text ends the bind early, so neither the listener nor the text is set on
        // the recycled view.
        if (systemMsg == null || StringUtils.isEmpty(systemMsg.text)) {
            return;
        }
        view.systemMsgView.setOnClickListener(new SystemTextClickListener(this));
        String msg = systemMsg.text == null ? "" : systemMsg.text;
        // Example: "<font color='#f00'>Hi</font>" starts with "<font " and ends with "</font>", so
        // Html.fromHtml styles it. "Hi <b>x</b>" fails the check and is shown literally, tags
        // included.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("<font ") && msg.endsWith("</font>")) {
            view.systemMsgView.setText(Html.fromHtml(systemMsg.text == null ? "" : systemMsg.text));
        } else {
            view.systemMsgView.setText(msg);
        }
    }

    private static class SystemTextViewHolder extends ViewHolder {
        final TextView systemMsgView, msgButton;

        SystemTextViewHolder(View view) {
            super(view);
            systemMsgView = (TextView) view.findViewById(R.id.system_msg);
            msgButton = (TextView) view.findViewById(R.id.msg_btn);
        }
    }
}
