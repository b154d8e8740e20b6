package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.TimeUtils;
import com.garvato.business.im.MyMessageInfo;

/**
 * One conversation of the message list: the sender's avatar and name, the last message, its time
 * and the unread badge. A tap opens the conversation, a long press offers delete and clear.
 */
public class ImMsgItem extends RVBaseItem<ImMsgItem.ImMsgHolder> {
    private final MyMessageInfo mItem;
    private final boolean isShareTicket;
    private final OnImMsgListener mListener;
    private final int mLayoutRes;

    public interface OnImMsgListener {
        void onClickImMsg(MyMessageInfo info);

        void onLongClickImMsg(MyMessageInfo info);
    }

    public ImMsgItem(Context context, int viewType, MyMessageInfo item, boolean isShareTicket, OnImMsgListener listener) {
        this(context, viewType, item, isShareTicket, listener, R.layout.item_my_message_im_item);
    }

    public ImMsgItem(Context context, int viewType, MyMessageInfo item, boolean isShareTicket, OnImMsgListener listener, int layoutRes) {
        super(context, viewType);
        this.mItem = item;
        this.isShareTicket = isShareTicket;
        this.mListener = listener;
        this.mLayoutRes = layoutRes;
    }

    public MyMessageInfo getItem() {
        return mItem;
    }

    @Override
    public ImMsgHolder onCreateViewHolder(ViewGroup parent) {
        return new ImMsgHolder(getInflate().inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ImMsgHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickImMsg(mItem);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onLongClickImMsg(mItem);
            }
            return true;
        });
        if (mItem == null) {
            return;
        }
        if (holder.tvName != null) {
            holder.tvName.setText(mItem.getSenderName());
        }
        if (holder.tvMsg != null) {
            holder.tvMsg.setText(mItem.msgText);
        }
        if (holder.tvTime != null) {
            holder.tvTime.setText(mItem.sendTime > 0 ? TimeUtils.getSenderTime(mItem.sendTime) : "");
        }
        if (holder.portrait != null) {
            ImageManager.instance().loadImage(getContext(), mItem.senderPhotoUrl, holder.portrait, R.drawable.default_portrait);
        }
        ShowCountUtil.applyUnreadCount(holder.msgCount, mItem.unReadCount, 1);
    }

    static class ImMsgHolder extends RecyclerView.ViewHolder {
        ImageView portrait;
        TextView tvName;
        TextView tvMsg;
        TextView tvTime;
        TextView msgCount;

        ImMsgHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.portrait);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvTime = itemView.findViewById(R.id.tv_time);
            msgCount = itemView.findViewById(R.id.msg_count);
        }
    }
}
