package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.strategy.service.lottery.PlatformDiamondLotteryInfo;

/**
 * One prize option of the platform diamond lottery: the diamond total and how many winners share
 * it. The selected option is highlighted; a tap reports the option and its row.
 */
public class PlatformDiamondItem extends BaseListItem<ViewHolder> {
    private final PlatformDiamondLotteryInfo mInfo;
    private final OnClickCallBack mCallBack;
    private boolean mSelected;

    public interface OnClickCallBack {
        void onClick(PlatformDiamondLotteryInfo info, int position);
    }

    public PlatformDiamondItem(Context context, int viewType, PlatformDiamondLotteryInfo info, OnClickCallBack callBack) {
        super(context, viewType);
        this.mInfo = info;
        this.mCallBack = callBack;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new DiamondHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_platform_diamond, parent, false));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int viewType) {
        DiamondHolder diamondHolder = (DiamondHolder) holder;
        diamondHolder.tvAmount.setText(mInfo.totalAmountNum + "钻石");
        diamondHolder.tvShare.setText(mInfo.shareNum + "人瓜分");
        diamondHolder.itemView.setSelected(mSelected);
        diamondHolder.itemView.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onClick(mInfo, position);
            }
        });
    }

    private static final class DiamondHolder extends ViewHolder {
        final TextView tvAmount;
        final TextView tvShare;

        DiamondHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_diamond_amount);
            tvShare = itemView.findViewById(R.id.tv_share_num);
        }
    }
}
