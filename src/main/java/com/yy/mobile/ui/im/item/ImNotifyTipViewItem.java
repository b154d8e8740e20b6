package com.yy.mobile.ui.im.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

/**
 * The tip at the top of the message list that asks to turn notifications on: "open" leads to the
 * system setting, the close button hides the tip.
 */
public class ImNotifyTipViewItem extends RVBaseItem<ImNotifyTipViewItem.NotifyTipHolder> {
    private final OnNotifyTipListener mOnNotifyTipListener;
    private boolean isShowTip = false;

    public interface OnNotifyTipListener {
        void onOpenNotify();

        void onCloseTip();
    }

    public ImNotifyTipViewItem(Context context, int viewType, OnNotifyTipListener listener) {
        super(context, viewType);
        this.mOnNotifyTipListener = listener;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    @Override
    public NotifyTipHolder onCreateViewHolder(ViewGroup parent) {
        NotifyTipHolder holder = new NotifyTipHolder(getInflate().inflate(R.layout.layout_open_notify_tip_view, parent, false));
        holder.tvOpen.setOnClickListener(v -> {
            if (mOnNotifyTipListener != null) {
                mOnNotifyTipListener.onOpenNotify();
            }
        });
        holder.ivClose.setOnClickListener(v -> {
            if (mOnNotifyTipListener != null) {
                mOnNotifyTipListener.onCloseTip();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(NotifyTipHolder holder) {
    }

    static class NotifyTipHolder extends RecyclerView.ViewHolder {
        View tvOpen;
        View ivClose;

        NotifyTipHolder(View view) {
            super(view);
            tvOpen = view.findViewById(R.id.tv_open_notify);
            ivClose = view.findViewById(R.id.iv_close_tip);
        }
    }
}
