/*
 * Shows a four-column grid of received gifts on the profile. The constructor stores the result of
 * FP.getSnapshot for the given list, and each bind filters it. Gifts with a positive count are
 * shown at full opacity; if none qualify, up to the first four gifts are shown faded at 0.4 alpha.
 * updateList keeps one GridGiftAdapter per item and moves it onto whichever holder is being bound.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.accounts.gift.GridGiftAdapter;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;
import com.yy.mobile.util.FP;
import com.garvato.business.prop.ReceivePropInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftBinddingItem implements UserInfoBindingListItem<GiftBinddingItem.GiftItemViewModel, GiftBinddingItem.GiftItemHolder> {

    private GiftItemViewModel mViewModel;
    private GridGiftAdapter adapter;
    /**
     * Set from FP.getSnapshot in the constructor; binding reads only this field.
     */
    private List<ReceivePropInfo> receivePropInfos = new ArrayList<>();

    public GiftBinddingItem(List<ReceivePropInfo> mReceivePropInfoList) {
        mViewModel = new GiftItemViewModel();
        receivePropInfos = FP.getSnapshot(mReceivePropInfoList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_userinfo_gift;
    }

    @Override
    public int getVariableId() {
        // Returns 0; the view model has no fields, and the grid is filled in onBindItemViewHolder.
        return 0;
    }

    @Override
    public GiftItemHolder getViewHolder(View v) {
        return new GiftItemHolder(v);
    }

    @Override
    public GiftItemViewModel getData() {
        return mViewModel;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GiftItemHolder) {
            // 主页显示礼物，只显示数量>0 的礼物
            List<ReceivePropInfo> entryList = new ArrayList<>();
            for (ReceivePropInfo receivePropInfo : receivePropInfos) {
                if (receivePropInfo.count > 0) {
                    entryList.add(receivePropInfo);
                }
            }
            // Cap for the faded fallback: with 10 gifts all at count 0, length is 4 and only
            // indexes 0 to 3 are shown; with 2 gifts it is 2.
            int length = Math.min(receivePropInfos.size(), 4);
            if (entryList.size() == 0) {
                // 没有数量>0 的礼物时，取前4个礼物半透明显示
                List<ReceivePropInfo> infoList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    // Null entries are dropped, so the fallback can show fewer than four gifts.
                    if (receivePropInfos.get(i) != null) {
                        infoList.add(receivePropInfos.get(i));
                    }
                }
                updateList((GiftItemHolder) viewHolder, infoList);
                ((GiftItemHolder) viewHolder).mGridView.setAlpha(0.4f);
            } else {
                updateList((GiftItemHolder) viewHolder, entryList);
                ((GiftItemHolder) viewHolder).mGridView.setAlpha(1.0f);
            }
        }
    }

    /**
     * The adapter is created on the first bind and attached to whichever holder's grid is bound;
     * later binds update the data.
     */
    private void updateList(GiftItemHolder holder, List<ReceivePropInfo> infoList) {
        if (null == adapter) {
            // The adapter takes its context from the first holder bound.
            adapter = new GridGiftAdapter(holder.itemView.getContext());
        }
        if (holder.mGridView.getAdapter() != adapter) {
            holder.mGridView.setAdapter(adapter);
        }
        adapter.setGiftList(infoList);
    }

    static class GiftItemHolder extends RecyclerView.ViewHolder {

        GridView mGridView;

        GiftItemHolder(View v) {
            super(v);
            mGridView = v.findViewById(R.id.gv_gift_count);
            // Four columns, matching the four-gift fallback.
            mGridView.setNumColumns(4);
        }
    }

    /**
     * Has no state; getData returns the single instance built in the constructor.
     */
    static class GiftItemViewModel {

        private GiftItemViewModel() {
        }
    }
}
