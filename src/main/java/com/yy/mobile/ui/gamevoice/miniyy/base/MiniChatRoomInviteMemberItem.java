/*
 * Chat list item the factory creates for msgType 100000. It inflates the invite layout, tints the
 * invite button, and binds it to a listener that opens the chat-room invite screen for the
 * message's group.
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

public class MiniChatRoomInviteMemberItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    public MiniChatRoomInviteMemberItem(Context context, ImMsgInfo msg, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_invite, viewGroup, false);
        return new MyHolder(v);
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int type) {
        // Holders of other types are left untouched instead of failing the cast.
        if (viewHolder instanceof MyHolder) {
            // The button background is cast to GradientDrawable, so the layout must use a shape
            // background there.
            final MyHolder holder = (MyHolder) viewHolder;
            ((GradientDrawable) holder.tvInvite.getBackground()).setColor(Color.parseColor("#ffc600"));
            // A fresh listener is attached on each bind, and it reads msg only when clicked.
            holder.tvInvite.setOnClickListener(new MiniChatRoomInviteMemberItem$1(this));
        }
    }

    @Override
    public int getViewType() {
        // View type 4, distinct from the 5 and 6 used by the disturb and welcome items.
        return 4;
    }

    public static class MyHolder extends ViewHolder {

        TextView tvInvite;

        public MyHolder(View itemView) {
            super(itemView);
            tvInvite = itemView.findViewById(R.id.tv_invite);
        }
    }
}
