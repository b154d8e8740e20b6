package com.yy.mobile.ui.gamevoice.miniyy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.miniyy.BaseMiniYYView;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the mini window: one avatar per conversation with its unread count. The row whose
 * message id is selected gets the same dark background the channel icon gets when it is selected.
 */
public class MiniMessageListAdapter extends RecyclerView.Adapter<MiniMessageListAdapter.MessageHolder> {

    private final Context mContext;
    private List<MyMessageInfo> mData = new ArrayList<>();
    private BaseMiniYYView.OnMessageClickListener mListener;
    /**
     * Id of the selected message, -1 for none.
     */
    private long mSelectedId = -1;

    public MiniMessageListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MyMessageInfo> list) {
        mData = list != null ? list : new ArrayList<MyMessageInfo>();
        notifyDataSetChanged();
    }

    public void setOnMessageClickListener(BaseMiniYYView.OnMessageClickListener listener) {
        mListener = listener;
    }

    public void setSelected(long id) {
        mSelectedId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mini_message_list_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        final MyMessageInfo info = mData.get(position);
        FaceHelper.FaceType faceType = info.msgType == MessageType.GroupMsg
                ? FaceHelper.FaceType.GroupFace : FaceHelper.FaceType.FriendFace;
        FaceHelper.loadFaceWithPlaceholder(info.senderPhotoUrl, 0, faceType, holder.avatar, R.drawable.default_portrait);
        if (info.unReadCount > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.unReadCount > 99 ? "99+" : String.valueOf(info.unReadCount));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundColor(info.id == mSelectedId
                ? Color.parseColor("#88000000") : Color.parseColor("#00ffffff"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMessageClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView unread;

        MessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.mini_msg_avatar);
            unread = itemView.findViewById(R.id.mini_msg_unread);
        }
    }
}
