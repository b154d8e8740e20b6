/*
 * Chat-list row that shows an attention-tip message as HTML-formatted text in the shared cheering
 * layout, tinted by the channel chat theme. createViewHolder inflates the layout and caches the
 * text view and the inner item view once per holder. updateHolder then binds this item's message
 * into whichever holder the list hands it.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelAttentionTipMessage;
import com.garvato.business.channel.info.ChannelChatTheme;

public class AmuseTextMsgItem extends ChannelMessageBaseItem {

    /**
     * Message bound on every updateHolder call; when it is null the holder is left as it is.
     */
    private ChannelAttentionTipMessage msg;

    public AmuseTextMsgItem(Context context, @NonNull int typeId, ChannelAttentionTipMessage msg, ChannelChatTheme channelChatTheme, ChatClickListener chatClickListener) {
        super(context, typeId, channelChatTheme, chatClickListener);
        this.msg = msg;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new AmuseViewHolder2(inflateItemView(parent, R.layout.item_amuse_cheering));
    }

    @Override
    public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {
        final AmuseViewHolder2 amuseViewHolder = (AmuseViewHolder2) holder;
        if (msg != null) {
            // Theme colours are applied only when the base item holds a theme, and the background
            // goes on the inner item_view rather than on the root view.
            if (config != null) {
                amuseViewHolder.itemView.setBackgroundResource(config.getSystemMsgBg());
                amuseViewHolder.cheeringText.setTextColor(config.getLotteryTextColor());
            }
            // A null text is bound as an empty string, so fromHtml never receives null; markup
            // such as <b>hi</b> is rendered as formatting rather than shown literally.
            amuseViewHolder.cheeringText.setText( Html.fromHtml( msg.text != null ? msg.text : ""));
        }
    }

    private static class AmuseViewHolder2 extends ViewHolder {
        TextView cheeringText;
        View itemView;

        public AmuseViewHolder2(View itemView) {
            super(itemView);
            cheeringText = (TextView) itemView.findViewById(R.id.tv_cheering);
            this.itemView = itemView.findViewById(R.id.item_view);
        }
    }
}
