/*
 * Chat-list row that shows an auction status text from a strategy message. For one status type
 * that has a bidder, it also shows a button that opens the auction details. createViewHolder
 * caches the text and button views. updateHolder applies the theme, sets the text and decides
 * whether the button is shown, attaching an AuctionClickListener that reads this item's msg and
 * callback when clicked.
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
import com.garvato.business.channel.chat.message.ChannelStrategyMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.strategy.service.response.AuctionStatusText;

public class ChannelAuctionItem extends ChannelMessageBaseItem {

    /**
     * Package-private so AuctionClickListener can reach the auction id through
     * msg.strategyResponse; updateHolder dereferences strategyResponse whenever msg is non-null.
     */
    ChannelStrategyMessage msg;

    public ChannelAuctionItem(Context context, @NonNull int typeId, ChannelStrategyMessage msg, ChannelChatTheme channelChatTheme, ChatClickListener chatClickListener) {
        super(context, typeId, channelChatTheme, chatClickListener);
        this.msg = msg;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new AuctionViewHolder(inflateItemView(parent, R.layout.channel_chat_auction_item));
    }

    @Override
    public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {
        final AuctionViewHolder viewHolder = (AuctionViewHolder) holder;
        if (msg != null) {
            if (config != null) {
                viewHolder.auctionText.setBackgroundResource(config.getAuctionTextBg());
                viewHolder.auctionText.setTextColor(config.getAuctionTextNormalColor());
                // The theme's highlight colour is stored on the response object itself, and this
                // happens before getText is read below.
                msg.strategyResponse.setHighlightColor(config.getAuctionTextHighLightColor());
                viewHolder.viewButton.setBackgroundResource(config.getQueryAuctionBtnBg());
                viewHolder.viewButton.setTextColor(config.getQueryAuctionBtnTextColor());
            }

            viewHolder.auctionText.setText(msg.strategyResponse.getText());
            final AuctionStatusText res = msg.strategyResponse;
            // Only a response of type 2 that has a bidder shows the button. Every other case sets
            // it GONE, so a recycled holder does not keep showing a button from an earlier row.
            if (res.type == 2 && res.hasBidder()) {
                viewHolder.viewButton.setVisibility(View.VISIBLE);
                viewHolder.viewButton.setOnClickListener(new AuctionClickListener(this));
            } else {
                viewHolder.viewButton.setVisibility(View.GONE);
            }
        }
    }

    private static class AuctionViewHolder extends ViewHolder {
        TextView auctionText;
        TextView viewButton;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            auctionText = (TextView) itemView.findViewById(R.id.auction_tv);
            viewButton = (TextView) itemView.findViewById(R.id.view_btn);
        }
    }
}
