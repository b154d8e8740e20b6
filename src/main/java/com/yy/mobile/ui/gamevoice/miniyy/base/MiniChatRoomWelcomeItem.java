/*
 * Chat list item the factory builds for the "welcomeNewMember" protocol method. updateHolder fills
 * in the sender's nickname and portrait and colours the welcome button by the message's reverse1
 * value. It also attaches a listener that passes the message and the current user's name to the
 * item's callback. The portrait comes from the callback's getUserInfo lookup by sender uid and is
 * loaded through ImageManager with a default portrait drawable.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMsgInfo;

public class MiniChatRoomWelcomeItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    public MiniChatRoomWelcomeItem(Context context, ImMsgInfo msg, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_welcome, viewGroup, false);
        return new MyHolder(v);
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int type) {
        if (viewHolder instanceof MyHolder) {
            // Only group messages are shown; any other message returns before the holder is
            // touched, leaving its views as they were.
            if (msg == null || !(msg instanceof ImGroupMsgInfo)) {
                return;
            }
            final MyHolder holder = (MyHolder) viewHolder;
            final ImGroupMsgInfo info = (ImGroupMsgInfo) msg;
            holder.tvName.setText(info.nickName);
            // Without a callback there is no user lookup, so no portrait load is started.
            if (mCallback != null) {
                showPortrait(mCallback.getUserInfo(msg.getSendUid()), holder.ivPortrait);
            }
            // mutate() gives this view its own drawable state, so setColor does not change other
            // views that share the same background resource.
            GradientDrawable background = ((GradientDrawable) holder.tvWelcome.getBackground().mutate());
            // reverse1 is parsed as an integer: for example, "2" or "5" selects "#19000000", while
            // "1" selects "#ffc600".
            if (StringUtils.safeParseInt(msg.reverse1) >= 2) {
                background.setColor(Color.parseColor("#19000000"));
            } else {
                background.setColor(Color.parseColor("#ffc600"));
            }
            // The listener keeps this item and the cast message, and acts only if the item still
            // has a callback when clicked.
            holder.tvWelcome.setOnClickListener(new MiniChatRoomWelcomeItem$1(this, info));
        }
    }

    /**
     * A null friend record still triggers a load with an empty URL, leaving the result to the
     * default drawables passed below.
     */
    private void showPortrait(ImFriendInfo imFriendInfo, ImageView ivPortrait) {
        if (imFriendInfo != null) {
            showPortrait(ivPortrait, imFriendInfo.headPhotoUrl);
        } else {
            showPortrait(ivPortrait, "");
        }
    }

    private void showPortrait(ImageView imageView, String headPhotoUrl) {
        // The same default portrait drawable is passed for both drawable arguments.
        ImageManager.instance().loadImage(getContext(), headPhotoUrl, imageView,
                com.ixnofen.R.drawable.icon_default_portrait_online,
                com.ixnofen.R.drawable.icon_default_portrait_online);
    }

    @Override
    public int getViewType() {
        // View type 6, distinct from the 4 and 5 of the invite and disturb items.
        return 6;
    }

    public static class MyHolder extends ViewHolder {

        TextView tvName;
        CircleImageView ivPortrait;
        TextView tvWelcome;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            tvWelcome = (TextView) itemView.findViewById(R.id.tv_welcome);
        }
    }
}
