/*
 * A chat-list row that invites members to the chat room. createViewHolder inflates the layout into
 * MyHolder. updateHolder colors the invite button and attaches an InviteClickListener, which
 * checks the group data before opening the invite screen.
 */
package com.yy.mobile.ui.chatroom.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.garvato.business.im.ImMsgInfo;

public class ChatRoomInviteMemberItem<T extends ImMsgInfo> extends ChatMsgItem {

    public ChatRoomInviteMemberItem(Context context, ImMsgInfo imMsgInfo, ChatMsgItemUpdateCallback callback) {
        super(context, imMsgInfo, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_invite, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(final ViewHolder holder, int position, int itemType) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // tv_invite must have a shape background for this cast to hold. Its fill comes from a
            // color resource resolved through ContextCompat against this item's context.
            GradientDrawable drawable = (GradientDrawable) myHolder.tvInvite.getBackground();
            drawable.setColor(ContextCompat.getColor(getContext(),
                    R.color.color_text_8086E0));
            // Rebinding replaces the listener, so the tap always uses this item's current message.
            myHolder.tvInvite.setOnClickListener(new InviteClickListener(this));
        }
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public static class MyHolder extends ViewHolder {
        TextView tvInvite;

        public MyHolder(View v) {
            super(v);
            tvInvite = v.findViewById(R.id.tv_invite);
        }
    }
}
