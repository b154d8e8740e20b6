/*
 * Shows a plain text warning message in a single TextView. updateHolder casts the holder made by
 * createViewHolder, so the two must stay paired. A null message leaves the recycled view
 * untouched.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelPlainTextMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.ixnofen.R;

public class ChannelWarningItem extends ChannelMessageBaseItem {
    private ChannelPlainTextMessage warningMessage;

    public ChannelWarningItem(Context context, int itemViewType, ChannelPlainTextMessage warningMessage,
                              ChannelChatTheme channelTheme, ChatClickListener clickListener) {
        super(context, itemViewType, channelTheme, clickListener);
        this.warningMessage = warningMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new WarningHolder(inflateItemView(parent, R.layout.channel_chat_warning_item));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dir) {
        WarningHolder warningHolder = (WarningHolder) holder;
        if (warningMessage != null) {
            // Without a theme config, the background and text color are not set here, so the view
            // keeps the layout's values or those from its last bind.
            if (config != null) {
                warningHolder.warningText.setBackgroundResource(config.getAuctionWarningBg());
                warningHolder.warningText.setTextColor(config.getAuctionWarningTextColor());
            }
            warningHolder.warningText.setText(warningMessage.text);
        }
    }

    private static class WarningHolder extends ViewHolder {
        TextView warningText;

        public WarningHolder(View itemView) {
            super(itemView);
            warningText = itemView.findViewById(R.id.warning_tv);
        }
    }
}
