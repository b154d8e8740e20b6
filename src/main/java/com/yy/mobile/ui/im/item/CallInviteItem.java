package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.call.CallInviteActivity;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

public class CallInviteItem extends RVBaseItem<CallInviteItem.InviteHolder> {

    private int mUnReadCount = 0;
    private InviteHolder mHolder;

    public CallInviteItem(Context context, int resId, int unReadCount) {
        super(context, resId);
        mUnReadCount = unReadCount;
    }

    public void setmUnReadCount(long mUnReadCount) {
        ShowCountUtil.applyUnreadCount(mHolder.msgCount, (int) mUnReadCount, 1);
    }

    @Override
    public InviteHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_my_message_call_invite, parent, false);
        InviteHolder viewHolder = new InviteHolder(view);
        viewHolder.itemView.setOnClickListener(v -> {
            CoreManager.getCore(StatisticReport.class).report('1', '1');
            CallInviteActivity.launch(getContext());
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InviteHolder holder) {
        mHolder = holder;
        ShowCountUtil.applyUnreadCount(holder.msgCount, mUnReadCount, 1);
    }

    public static class InviteHolder extends RecyclerView.ViewHolder {
        public InviteHolder(View itemView) {
            super(itemView);
            msgCount = itemView.findViewById(R.id.msg_count);
            portrait = itemView.findViewById(R.id.portrait);
        }

        TextView msgCount;
        CircleImageView portrait;
    }
}
