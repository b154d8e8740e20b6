/*
 * A chat-list row greeting a member. updateHolder shows the sender's nickname and a portrait
 * looked up through the item callback by sender uid. It colors the welcome button from the
 * message's reverse1 field and attaches a WelcomeClickListener that passes the message back to
 * that callback. Holders bound to a message that is not an ImGroupMsgInfo keep whatever they
 * already showed.
 */
package com.yy.mobile.ui.chatroom.item;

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
import com.yy.mobile.ui.im.chat.ChatMsgItem;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMsgInfo;

public class ChatRoomWelcomeItem<T extends ImMsgInfo> extends ChatMsgItem {

    public ChatRoomWelcomeItem(Context context, ImMsgInfo imMsgInfo, ChatMsgItemUpdateCallback callback) {
        super(context, imMsgInfo, callback);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_room_welcome, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(final ViewHolder holder, int position, int itemType) {
        // Only group messages are bound. For any other message, or a holder of another type, no
        // view is touched.
        if(holder instanceof MyHolder && msg != null && msg instanceof ImGroupMsgInfo){
            MyHolder myHolder = (MyHolder)holder;
            ImGroupMsgInfo info = (ImGroupMsgInfo) msg;

            myHolder.tvName.setText(info.nickName);
            // Without a callback no user lookup happens and no portrait is loaded.
            if(mCallback != null){
                ImFriendInfo userInfo = mCallback.getUserInfo(msg.getSendUid());
                showPortrait(userInfo,myHolder.ivPortrait);
            }

            // mutate() gives this view its own drawable state, so the fill set below does not
            // reach other views that share the same background.
            GradientDrawable drawable = (GradientDrawable)myHolder.tvWelcome.getBackground().mutate();
            int versionCount = StringUtils.safeParseInt(msg.reverse1);
            // For example, a reverse1 of "2" parses to 2 and takes the translucent dark fill,
            // while "1" takes the yellow fill.
            if(versionCount >= 2){
                drawable.setColor(Color.parseColor("#19000000"));
            }else{
                drawable.setColor(Color.parseColor("#ffc600"));
            }
            myHolder.tvWelcome.setOnClickListener(new WelcomeClickListener(this, info));
        }
    }

    /**
     * When the lookup finds no user, an empty url is passed in place of a photo url.
     */
    private void showPortrait(ImFriendInfo friendInfo, ImageView imageView) {
        if(friendInfo != null){
            showPortrait(imageView, friendInfo.headPhotoUrl);
        }else{
            showPortrait(imageView, "");
        }
    }

    /**
     * The same default portrait drawable is passed for both fallback arguments.
     */
    private void showPortrait(ImageView portraitImage, String url) {
        ImageManager.instance().loadImage(getContext(), url,
                portraitImage,
                com.ixnofen.R.drawable.icon_default_portrait_online,
                com.ixnofen.R.drawable.icon_default_portrait_online);
    }

    /**
     * Fixed view type for welcome rows; the disturb and invite items in this package return 5 and
     * 4.
     */
    @Override
    public int getViewType() {
        return 6;
    }

    public static class MyHolder extends ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;
        TextView tvWelcome;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            tvWelcome = itemView.findViewById(R.id.tv_welcome);
        }
    }
}
