/*
 * Deprecated chat-list row that shows a legacy message's text as plain characters in the shared
 * cheering layout, tinted with the theme's system background and lottery text colour.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.DeprecatedChannelMessage;
import com.garvato.business.channel.info.ChannelChatTheme;

@Deprecated
public class LegacyAmuseItem extends ChannelMessageBaseItem {

    /**
     * Bound on each updateHolder call; a null message leaves the holder as it is.
     */
    private DeprecatedChannelMessage msg;

    public LegacyAmuseItem(Context context, @NonNull int typeId, DeprecatedChannelMessage msg, ChannelChatTheme channelChatTheme, ChatClickListener chatClickListener) {
        super(context, typeId, channelChatTheme, chatClickListener);
        this.msg = msg;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new LegacyAmuseViewHolder(inflateItemView(parent, R.layout.item_amuse_cheering));
    }

    @Override
    public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {
        final LegacyAmuseViewHolder amuseViewHolder = (LegacyAmuseViewHolder) holder;
        if (msg != null) {
            if (config != null) {
                amuseViewHolder.itemView.setBackgroundResource(config.getSystemMsgBg());
                amuseViewHolder.cheeringText.setTextColor(config.getLotteryTextColor());
            }
            // Unlike AmuseTextMsgItem, the text is not run through Html.fromHtml, so markup such
            // as <b>hi</b> appears literally; a null text becomes an empty string.
            amuseViewHolder.cheeringText.setText(msg.text != null ? msg.text : "");
        }

    }

    /**
     * Looks up the text view, and the inner item_view that receives the background, once per
     * inflated row.
     */
    private static class LegacyAmuseViewHolder extends ViewHolder {
        TextView cheeringText;
        View itemView;

        public LegacyAmuseViewHolder(View itemView) {
            super(itemView);
            cheeringText = (TextView) itemView.findViewById(R.id.tv_cheering);
            this.itemView = itemView.findViewById(R.id.item_view);
        }
    }
}
