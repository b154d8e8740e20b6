/*
 * Chat list item the factory creates for msgType 100001. It inflates the disturb layout, tints its
 * two backgrounds, and wires the setting button to a listener that opens chat-room settings for
 * the message's group.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.im.ImMsgInfo;

public class MiniChatRoomDisturbItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    public MiniChatRoomDisturbItem(Context context, ImMsgInfo msg, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the root its layout params without
        // attaching it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_disturb, viewGroup, false);
        return new MyHolder(v);
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int type) {
        // Holders of other types are ignored, so a mismatched holder is left unbound rather than
        // failing the cast.
        if (viewHolder instanceof MyHolder) {
            // Both backgrounds are cast to GradientDrawable, so the layout must give these views
            // shape backgrounds; any other drawable type throws ClassCastException.
            final MyHolder holder = (MyHolder) viewHolder;
            ((GradientDrawable) holder.rlDisturb.getBackground()).setColor(Color.parseColor("#dddddd"));
            ((GradientDrawable) holder.tvSetting.getBackground()).setColor(Color.parseColor("#ffffff"));
            // A new listener is attached on each bind, replacing any earlier one, and it reads the
            // item's msg when clicked rather than at bind time.
            holder.tvSetting.setOnClickListener(new MiniChatRoomDisturbItem$1(this));
        }
    }

    @Override
    public int getViewType() {
        // View type 5 differs from the 4 and 6 returned by the invite and welcome items.
        return 5;
    }

    public static class MyHolder extends ViewHolder {

        TextView tvSetting;
        View rlDisturb;

        public MyHolder(View itemView) {
            super(itemView);
            tvSetting = itemView.findViewById(R.id.tv_setting);
            rlDisturb = itemView.findViewById(R.id.rl_disturb);
        }
    }
}
