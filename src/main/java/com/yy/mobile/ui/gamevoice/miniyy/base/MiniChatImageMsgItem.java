package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.im.chat.OnChatMsgClickListener;
import com.garvato.business.im.ImMsgInfo;

/**
 * Mini chat row of an image message: the first image of the message, with taps and long presses
 * passed to the listener.
 */
public class MiniChatImageMsgItem<T extends ImMsgInfo> extends MiniChatMsgItem<T>
        implements View.OnClickListener, View.OnLongClickListener {
    private OnChatMsgClickListener mListener;

    public static class ImageHolder extends ChatHolder {
        ImageView mImg;
    }

    public MiniChatImageMsgItem(Context context, T message, ChatMsgItemUpdateCallback callback, OnChatMsgClickListener listener) {
        super(context, message, callback);
        this.mListener = listener;
    }

    /**
     * The content of the first image of the message, or "".
     */
    private String getImageMedia() {
        if (msg != null) {
            for (MediaFilter.MediaInfo info : ImageFilter.getImageInfo(msg.msgText)) {
                if (info != null) {
                    return info.content;
                }
            }
        }
        return "";
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ChatMsgItemHolder holder = (ChatMsgItemHolder) super.createViewHolder(parent);
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.redot.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        View left = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_image_msg_left, holder.leftHolder.leftBuddy, true);
        View right = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_image_msg_right, holder.rightHolder.rightBuddy, true);
        holder.leftHolder = imageHolder(holder.leftHolder, left);
        holder.rightHolder = imageHolder(holder.rightHolder, right);
        return holder;
    }

    private ImageHolder imageHolder(ChatHolder side, View view) {
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.update(side);
        imageHolder.mImg = (ImageView) view.findViewById(R.id.chat_img);
        return imageHolder;
    }

    @Override
    protected void showMessage(ChatHolder holder, String text, ChatMsgItemHolder itemHolder, ImMsgInfo msgInfo, int pos) {
        if (!ImageFilter.isImageMessage(text) || !(holder instanceof ImageHolder)) {
            return;
        }
        ImageHolder imageHolder = (ImageHolder) holder;
        Glide.with(getContext()).load(getImageMedia()).override(300, 400)
                .placeholder(com.lib_zxing.R.drawable.icon_loading).into(imageHolder.mImg);
        imageHolder.mImg.setOnClickListener(this);
        imageHolder.container.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClickMsg(msg);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener == null) {
            return false;
        }
        mListener.onLongClickMsg(msg);
        return true;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
