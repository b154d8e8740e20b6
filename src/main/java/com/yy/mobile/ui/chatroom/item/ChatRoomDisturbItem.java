/*
 * A chat-list row for a do-not-disturb prompt. createViewHolder inflates the row layout into
 * MyHolder. updateHolder then tints its two backgrounds and attaches a DisturbClickListener, which
 * opens the chat room settings for this item's message.
 */
package com.yy.mobile.ui.chatroom.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.garvato.business.im.ImMsgInfo;

public class ChatRoomDisturbItem<T extends ImMsgInfo> extends ChatMsgItem {

    public ChatRoomDisturbItem(Context context, ImMsgInfo msg, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_disturb, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(final ViewHolder holder, int position, int itemType) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Both casts need shape backgrounds in the layout, or they throw ClassCastException.
            // setColor changes the drawable object the view already holds.
            GradientDrawable drawable = (GradientDrawable) myHolder.rlDisturb.getBackground();
            drawable.setColor(Color.parseColor("#dddddd"));
            GradientDrawable buttonDrawable = (GradientDrawable) myHolder.tvSetting.getBackground();
            buttonDrawable.setColor(Color.parseColor("#ffffff"));
            // A new listener holding this item is set on each bind, so a recycled holder's button
            // acts on the message it last displayed.
            myHolder.tvSetting.setOnClickListener(new DisturbClickListener(this));
        }
    }

    @Override
    public int getViewType() {
        return 5;
    }

    public static class MyHolder extends ViewHolder {
        TextView tvSetting;
        View rlDisturb;

        public MyHolder(View v) {
            super(v);
            tvSetting = v.findViewById(R.id.tv_setting);
            rlDisturb = v.findViewById(R.id.rl_disturb);
        }
    }
}
