/*
 * Shows a lottery result line in channel chat. The line has the nickname as a title and an
 * optional view-record button. createViewHolder inflates the layout into LotteryViewHolder.
 * updateHolder colors both views from the theme when one is given, decides whether the button
 * shows, and sets the title text. It then attaches two listeners: a title tap reports the
 * message's uid and a button tap reports its sid, both to the shared callback. Nothing is bound
 * when the message is null.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelSimpleMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.ixnofen.R;

public class ChannelLotteryItem extends ChannelMessageBaseItem {

    /**
     * Package-private so the lottery click listeners can read uid and sid from it when a tap
     * happens.
     */
    ChannelSimpleMessage lotteryMessage;

    public ChannelLotteryItem(Context context, int viewType, ChannelSimpleMessage lotteryMessage, ChannelChatTheme config, ChatClickListener callback) {
        super(context, viewType, config, callback);
        this.lotteryMessage = lotteryMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new LotteryViewHolder(inflateItemView(parent, R.layout.channel_chat_lottery_finish_item));
    }

    @Override
    public void updateHolder(ViewHolder baseHolder, int position, int itemViewType) {
        LotteryViewHolder holder = (LotteryViewHolder) baseHolder;
        if (lotteryMessage != null) {
            if (config != null) {
                holder.lotteryName.setTextColor(config.getLotteryTextColor());
                holder.lotteryName.setBackgroundResource(config.getLotteryBg());
                holder.viewButton.setTextColor(config.getQueryLotteryTextColor());
                holder.viewButton.setBackgroundResource(config.getQueryLotteryBg());
            }
            // The button is shown only when sendType is 2 and sid is non-zero. For example,
            // sendType 2 with sid 0 hides it, and any other sendType hides it. Both outcomes are
            // set explicitly, so the result never depends on the view's previous state.
            if (lotteryMessage.sendType == 2) {
                if (lotteryMessage.sid == 0) {
                    holder.viewButton.setVisibility(View.GONE);
                } else {
                    holder.viewButton.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewButton.setVisibility(View.GONE);
            }
            // A nickname that StringUtils reports as empty shows as an empty string, so text from
            // an earlier bind is replaced.
            holder.lotteryName.setText(!(StringUtils.isEmpty(lotteryMessage.nickname)) ? lotteryMessage.nickname : "");
            holder.lotteryName.setOnClickListener(new LotteryTitleClickListener(this));
            holder.viewButton.setOnClickListener(new LotteryRecordClickListener(this));
        }
    }

    private static class LotteryViewHolder extends ViewHolder {

        TextView viewButton;
        TextView lotteryName;

        public LotteryViewHolder(View itemView) {
            super(itemView);

            viewButton = (TextView) itemView.findViewById(R.id.lottery_view_btn);
            lotteryName = (TextView) itemView.findViewById(R.id.tv_lottery_name);
        }
    }
}
