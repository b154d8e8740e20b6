/*
 * List item that shows one lottery prize. createViewHolder inflates the row layout, and
 * updateHolder fills its name and count TextViews from the LotteryGift. mLotteryType chooses the
 * wording: 0 gives the plain name and item-count formats, and any other value gives the
 * diamond-total and share-count formats. Setting showCount to false blanks the count instead.
 */
package com.yy.mobile.ui.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.strategy.service.lottery.LotteryGift;

public class LotteryResItem extends BaseListItem {
    private LotteryGift gift;
    private int mLotteryType;
    private boolean showCount;

    /**
     * Shows the count by default, forwarding showCount as true.
     */
    public LotteryResItem(Context context, LotteryGift gift2, int mLotteryType2) {
        this(context, gift2, true, mLotteryType2);
    }

    public LotteryResItem(Context context, LotteryGift gift2, boolean showCount2, int mLotteryType2) {
        super(context, 0);
        this.mLotteryType = 0;
        this.gift = gift2;
        this.showCount = showCount2;
        this.mLotteryType = mLotteryType2;
    }

    @Override // com.yy.mobile.list.BaseListItem
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new MyHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_lottery_res, parent, false));
    }

    @Override // com.yy.mobile.list.BaseListItem
    public void updateHolder(ViewHolder holder, int position, int listViewWidth) {
        MyHolder myHolder = (MyHolder) holder;
        // With a null gift the holder is left as it is, so a recycled row keeps its earlier text.
        if (this.gift != null) {
            if (this.mLotteryType != 0) {
                myHolder.mResNameTv.setText(String.format("总金额%s钻石", this.gift.getGiftName()));
            } else {
                myHolder.mResNameTv.setText(this.gift.getGiftName());
            }
            if (this.showCount) {
                if (this.mLotteryType != 0) {
                    // Example: with type 1 and getGiftNumber returning 3, %d becomes 3 in the
                    // share-count format; with type 0 the same 3 goes into the item-count format
                    // below.
                    myHolder.mCountTv.setText(String.format("共%d份", Integer.valueOf(this.gift.getGiftNumber())));
                } else {
                    myHolder.mCountTv.setText(String.format("%d个", Integer.valueOf(this.gift.getGiftNumber())));
                }
            } else {
                // Cleared explicitly so a recycled holder never shows a count left over from
                // another item.
                myHolder.mCountTv.setText("");
            }
        }
    }

    /**
     * Holds the prize name and count TextViews, looked up once for each inflated row.
     */
    private static final class MyHolder extends ViewHolder {
        TextView mCountTv;
        TextView mResNameTv;

        public MyHolder(View containerView) {
            super(containerView);
            this.mResNameTv = (TextView) containerView.findViewById(R.id.res_name_tv);
            this.mCountTv = (TextView) containerView.findViewById(R.id.count_tv);
        }
    }
}
