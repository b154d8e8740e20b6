/*
 * List item that shows one line with a sender's nickname and formatted send time, both taken from
 * a BaseChannelMessageWithHeadInfo. The line is hidden when the sender is null or has no nickname.
 */
package com.garvato.business.channel.chat.miniitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;
import com.ixnofen.R;

public class SenderInfoItem extends BaseListItem {

    private BaseChannelMessageWithHeadInfo sender;

    public SenderInfoItem(Context context, BaseChannelMessageWithHeadInfo sender) {
        // The item type is fixed at 5 here, while the other mini items take theirs as a
        // constructor argument.
        super(context, 5);
        this.sender = sender;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_mini_sender, parent, false);
        return new SenderViewHolder(itemView);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int realPosition) {
        SenderViewHolder senderViewHolder = (SenderViewHolder) holder;

        BaseChannelMessageWithHeadInfo baseChannelMessageWithHeadInfo = sender;
        if (baseChannelMessageWithHeadInfo != null && !StringUtils.isNullOrEmpty(baseChannelMessageWithHeadInfo.nickname)) {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(baseChannelMessageWithHeadInfo.nickname);
            // Two spaces separate the name and time. For example, nickname "abc" gives "abc  "
            // followed by what TimeUtils.getSenderTime returns for timeStamp.
            stringBuilder.append("  ");
            stringBuilder.append(TimeUtils.getSenderTime(baseChannelMessageWithHeadInfo.timeStamp));

            senderViewHolder.textView.setText(stringBuilder.toString());
            senderViewHolder.textView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches, so a holder that showed a sender before is
            // hidden again.
            senderViewHolder.textView.setVisibility(View.GONE);
        }
    }


    private static class SenderViewHolder extends ViewHolder {
        TextView textView;

        public SenderViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            textView = (TextView) itemView;
        }

    }
}
