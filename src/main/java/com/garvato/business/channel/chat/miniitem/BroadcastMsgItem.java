/*
 * List item that shows a channel broadcast as one line of styled text and sends taps to a
 * ChatClickListener. createViewHolder inflates the mini message row. updateHolder fills its text
 * view through buildBroadcastText and attaches a new BroadcastClickListener, which reads this
 * item's message and callback when the tap happens.
 */
package com.garvato.business.channel.chat.miniitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.widget.spannable.CustomImageSpan;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelRoleTextMessage;
import com.ixnofen.R;

public class BroadcastMsgItem extends BaseListItem {

    /**
     * Null makes updateHolder return before touching the views. Its sid is also read by
     * BroadcastClickListener at click time.
     */
    ChannelRoleTextMessage message;
    ChatClickListener callback;


    public BroadcastMsgItem(Context context, int itemType, ChannelRoleTextMessage message, ChatClickListener callback) {
        super(context, itemType);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_mini_msg, parent, false);
        return new BroadcastViewHolder(itemView);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int realPosition) {

        if (message == null) {
            return;
        }

        BroadcastViewHolder broadcastViewHolder = (BroadcastViewHolder) holder;
        if (!TextUtils.isEmpty(message.roleText)) {
            broadcastViewHolder.textView.setText(buildBroadcastText(message));
        }


        broadcastViewHolder.textView.setOnClickListener(new BroadcastClickListener(this));

    }

    /**
     * Formats roleText into the template, puts a colour span over roleText and an image span over
     * the literal icon placeholder so the icon draws in its place. Example: with roleText "abc",
     * the placeholder is 18 characters long and "频道广播：" adds 5 more, so roleText starts at 23. The
     * colour span covers 23 to 26 and the icon span covers 0 to 18.
     */
    private SpannableString buildBroadcastText(ChannelRoleTextMessage message) {
        if (message == null) {
            return new SpannableString("#broad");
        }
        String template = "{{broadcast_icon}}频道广播：%s [点击进入]";

        String content = String.format(template, message.roleText);

        SpannableString spannableString = new SpannableString(content);

        int start = content.indexOf(message.roleText);
        ForegroundColorSpan dyunSpan = new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0));
        spannableString.setSpan(dyunSpan, start, start + message.roleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int iconStart = content.indexOf("{{broadcast_icon}}");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ico_broadcast_s_white);
        // The icon gets 13dp square bounds converted to pixels, and 4dp converted to pixels is
        // passed to the span as its top padding.
        int iconSize = (int) ResolutionUtils.convertDpToPixel(13, mContext);
        drawable.setBounds(0, 0, iconSize, iconSize);
        float topPadding = ResolutionUtils.convertDpToPixel(4, mContext);
        CustomImageSpan imageSpan = new CustomImageSpan(drawable, 2, 0, topPadding);
        spannableString.setSpan(imageSpan, iconStart, iconStart + "{{broadcast_icon}}".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Wraps the chat_text view of the mini message layout, the only view this item writes to.
     */
    class BroadcastViewHolder extends ViewHolder {
        public TextView textView;

        public BroadcastViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.chat_text);
        }
    }

}
