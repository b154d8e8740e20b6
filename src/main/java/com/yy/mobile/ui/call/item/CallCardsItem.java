/*
 * A list item that hosts an inner two-column RecyclerView of call cards. setData only stores the
 * card list. Each updateHolder keeps the holder and hands that list to its CallCardsAdapter,
 * followed by a full refresh. getItem, setStatus and updatePortrait all forward to the holder from
 * the latest bind, so they depend on updateHolder having run first.
 */
package com.yy.mobile.ui.call.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.call.CallCardsAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.List;

public class CallCardsItem extends BaseListItem {
    private static final String TAG = "CallCardsItem";
    /**
     * Assigned only in updateHolder, so calls that forward through it throw a NullPointerException
     * before the first bind.
     */
    private CallCardsHolder mCallCardsHolder;
    private List<RVBaseItem> mItems = new ArrayList<>();

    public CallCardsItem(Context context, int dataType) {
        super(context, dataType);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_call_cards, parent, false);
        return new CallCardsItem.CallCardsHolder(view);
    }

    public CallCard getItem(long uid){
        return mCallCardsHolder.getItem(uid);
    }

    public void setData(List<RVBaseItem> items) {
        // Only keeps the reference; the cards appear when the next updateHolder passes it to the
        // adapter.
        mItems = items;
    }

    public void setStatus(CallCardsAdapter.CardPlayStatus status) {
        mCallCardsHolder.setStatus(status);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dataType) {
        super.updateHolder(holder, position, dataType);
        mCallCardsHolder = (CallCardsItem.CallCardsHolder) holder;
        mCallCardsHolder.setData(mItems);
    }

    public void updatePortrait() {
        mCallCardsHolder.updatePortrait();
    }

    private class CallCardsHolder extends ViewHolder {
        private RecyclerView mRcv;
        private List<RVBaseItem> items = new ArrayList<>();
        private CallCardsAdapter mAdapter;

        public CallCardsHolder(View itemView) {
            super(itemView);
            mRcv = itemView.findViewById(R.id.call_cards);
            mAdapter = new CallCardsAdapter(items, CallCardsItem.this.getContext());
            // Two staggered columns stacked vertically, with vertical scrolling turned off for
            // this inner grid.
            mRcv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A spacing of 12 gives each card 12 px on both sides and 24 px below.
            mRcv.addItemDecoration(new CallCardItemDecoration(12));
            mRcv.setAdapter(mAdapter);
        }

        public CallCard getItem(long uid){
            return mAdapter.getItem(uid);
        }

        public void setData(List<RVBaseItem> items) {
            // Replacing the reference keeps updatePortrait's item count in step with what the
            // adapter holds.
            this.items = items;
            mAdapter.setData(items);
            mAdapter.notifyDataSetChanged();
        }

        public void setStatus(CallCardsAdapter.CardPlayStatus status) {
            mAdapter.setStatus(status);
        }

        public void updatePortrait() {
            // Marks every card as changed with the "updatePortrait" payload, using FP.size of the
            // current list as the count. CallCard's onPartBindViewHolder handles this by reloading
            // only the avatar.
            mAdapter.notifyItemRangeChanged(0, FP.size(items), "updatePortrait");
        }
    }
}
