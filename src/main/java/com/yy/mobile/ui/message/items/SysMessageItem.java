package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.im.SysMessageInfo;

/**
 * One row of the message assistant: the system message's logo, titles and, where the message
 * offers one, its accept button. A long press hands the message to the screen's listener.
 */
public class SysMessageItem extends BaseListItem<SysMessageItem.SysMessageHolder> {
    private final Activity mActivity;
    private final ISystemMsg mSystemMsg;
    private final OnItemLongClickListener mLongClickListener;

    public interface OnItemLongClickListener {
        void onLongClick(ISystemMsg data);
    }

    public SysMessageItem(Activity activity, ISystemMsg systemMsg, OnItemLongClickListener longClickListener) {
        super(activity, 0);
        this.mActivity = activity;
        this.mSystemMsg = systemMsg;
        this.mLongClickListener = longClickListener;
    }

    public long getId() {
        return mSystemMsg.getId();
    }

    public long getSenderId() {
        return mSystemMsg.getSenderUid();
    }

    public boolean isAddFriend() {
        return mSystemMsg instanceof AddFriendSystemMsg;
    }

    // A request from someone to join one of the user's groups.
    public boolean isJoinGroup() {
        return mSystemMsg instanceof AddGroupSystemMsg;
    }

    public void updateStatus(SysMessageInfo.SysMsgStatus status) {
        mSystemMsg.updateSystemStatus(status);
    }

    public void updateReserve3(String reserve3) {
        mSystemMsg.updateReserve3(reserve3);
    }

    @Override
    public SysMessageHolder createViewHolder(ViewGroup parent) {
        return new SysMessageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void updateHolder(SysMessageHolder holder, int position, int viewType) {
        holder.tvName.setText(mSystemMsg.getPrimaryTitle());
        String ext = mSystemMsg.getExtTitle();
        if (holder.tvExt != null) {
            holder.tvExt.setVisibility(TextUtils.isEmpty(ext) ? View.GONE : View.VISIBLE);
            holder.tvExt.setText(ext);
        }
        holder.tvMessage.setText(mSystemMsg.getSecondaryTitle());
        mSystemMsg.showLogo(holder.ivLogo);
        String action = mSystemMsg.getActionTitle();
        if (action == null) {
            holder.btnAccept.setVisibility(View.GONE);
            holder.tvAccepted.setVisibility(View.GONE);
        } else if (mSystemMsg.getPassedStatus()) {
            holder.btnAccept.setVisibility(View.GONE);
            holder.tvAccepted.setVisibility(View.VISIBLE);
            holder.tvAccepted.setText(action);
        } else {
            holder.btnAccept.setVisibility(View.VISIBLE);
            holder.tvAccepted.setVisibility(View.GONE);
            holder.btnAccept.setText(action);
        }
        holder.btnAccept.setOnClickListener(v -> mSystemMsg.onClickAction());
        holder.ivLogo.setOnClickListener(v -> mSystemMsg.onClickUser());
        holder.itemView.setOnClickListener(v -> mSystemMsg.onClick(mActivity));
        holder.itemView.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                mLongClickListener.onLongClick(mSystemMsg);
            }
            return true;
        });
    }

    public static class SysMessageHolder extends ViewHolder {
        final TextView tvName;
        final TextView tvExt;
        final TextView tvMessage;
        final ImageView ivLogo;
        final Button btnAccept;
        final Button tvAccepted;

        SysMessageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.nick_name);
            tvExt = itemView.findViewById(R.id.ext_txt);
            tvMessage = itemView.findViewById(R.id.msg_txt);
            ivLogo = itemView.findViewById(R.id.head);
            btnAccept = itemView.findViewById(R.id.acceptBtn);
            tvAccepted = itemView.findViewById(R.id.acceptTxt);
        }
    }
}
