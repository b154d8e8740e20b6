/*
 * Shows a user's VIP cards in a four-column grid inside one list row. The list handed to the
 * constructor goes to each new holder's VipCardAdapter and is also what getData returns.
 * onBindItemViewHolder pushes that same list into the holder's adapter again and reattaches the
 * adapter to the grid. A tap on a grid cell goes to the optional OnItemClickListener, along with
 * the grid's context and the card at that position.
 */
package com.yy.mobile.ui.profile.user.item;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.accounts.gift.VipCardAdapter;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

import java.util.List;

public class VipCardBindingItem implements UserInfoBindingListItem<List<YypNoble.UserVipCard>, VipCardBindingItem.VipCardItemHolder> {

    private List<YypNoble.UserVipCard> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Context context, YypNoble.UserVipCard userVipCard);
    }

    /**
     * Both values are kept as given; the list is held by reference, not copied.
     */
    public VipCardBindingItem(List<YypNoble.UserVipCard> dataList, OnItemClickListener itemClickListener) {
        this.mDatas = dataList;
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public List<YypNoble.UserVipCard> getData() {
        return mDatas;
    }

    @Override
    public VipCardItemHolder getViewHolder(View view) {
        return new VipCardItemHolder(view, mDatas) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_userinfo_vip_card_container;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    /**
     * A holder that is not a VipCardItemHolder, or one without an adapter, is left untouched.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null || !(viewHolder instanceof VipCardItemHolder)) {
            return;
        }
        VipCardItemHolder holder = (VipCardItemHolder) viewHolder;
        if (holder == null || holder.adapter == null) {
            return;
        }
        holder.adapter.setDatas(mDatas);
        holder.mGridView.setAdapter(holder.adapter);
    }

    /**
     * Inner rather than static, so the click handler can read the item's mOnItemClickListener.
     */
    public class VipCardItemHolder extends RecyclerView.ViewHolder {

        public GridView mGridView;
        public VipCardAdapter adapter;

        public VipCardItemHolder(View itemView, List<YypNoble.UserVipCard> datas) {
            super(itemView);
            mGridView = itemView.findViewById(R.id.gv_card);
            mGridView.setNumColumns(4);
            adapter = new VipCardAdapter(itemView.getContext(), datas);
            mGridView.setAdapter(adapter);
            mGridView.setOnItemClickListener((parent, view, position, id) -> {
                // Checked at tap time, so with a null listener taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mGridView.getContext(), adapter.getItem(position));
                }
            });
        }
    }


}
