/*
 * Chat-list row with a user head that shows a broadcast message's role text and reacts to taps on
 * the whole broadcast layout. createViewHolder inflates the broadcast layout into a holder that
 * also carries the shared head views. updateHolder passes the holder and message to bindHeadInfo,
 * hides the time view, sets the text and attaches a new BroadcastClickListener. Items compare and
 * hash by their message, so two items wrapping equal messages count as the same.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelRoleTextMessage;
import com.garvato.business.channel.info.ChannelChatTheme;

public class ChannelBroadcastItem extends BaseChannelMessageWithHeadItem {

    /**
     * Package-private so BroadcastClickListener can read msg.sid at click time.
     */
    ChannelRoleTextMessage msg;

    public ChannelBroadcastItem(Context context, @NonNull int typeId, ChannelRoleTextMessage msg, ChannelChatTheme channelChatTheme, ChatClickListener chatClickListener) {
        super(context, typeId, channelChatTheme, chatClickListener);
        this.msg = msg;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new BroadcastViewHolder(inflateItemView(parent, R.layout.list_item_channel_broadcast_msg));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ChannelBroadcastItem.class == o.getClass()) {
            ChannelBroadcastItem item = (ChannelBroadcastItem) o;
            return msg != null ? msg.equals(item.msg) : item.msg == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal messages give equal hashes, and a null message hashes
        // to 0.
        return msg != null ? msg.hashCode() : 0;
    }

    @Override
    public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {
        final BroadcastViewHolder viewHolder = (BroadcastViewHolder) holder;
        if (msg != null) {
            bindHeadInfo(viewHolder, msg);
            viewHolder.timeView.setVisibility(View.GONE);
            viewHolder.contentText.setText(msg.roleText);
            // A fresh listener is attached on every bind, replacing the one left from whatever row
            // this holder showed before.
            viewHolder.layoutView.setOnClickListener(new BroadcastClickListener(this));
        }
    }

    private static class BroadcastViewHolder extends ChatItemViewHolder {
        View layoutView;
        TextView contentText;
        public TextView tip1Text;
        public TextView tip2Text;
        public View broadcastContentView;
        public ImageView iconView2;

        public BroadcastViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_broadcast_content);
            layoutView = itemView.findViewById(R.id.broadcast_layout);
            broadcastContentView = itemView.findViewById(R.id.ll_broadcast_content);
            iconView2 = (ImageView) itemView.findViewById(R.id.img_broadcast_icon);
            tip1Text = (TextView) itemView.findViewById(R.id.tip_1);
            tip2Text = (TextView) itemView.findViewById(R.id.tip_2);
        }
    }
}
