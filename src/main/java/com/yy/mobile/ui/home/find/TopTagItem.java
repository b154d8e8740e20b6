/*
 * A list item that shows a horizontal row of tags. createViewHolder inflates the row layout and
 * builds a holder whose RecyclerView gets a horizontal layout manager, a spacing decoration and a
 * TopTagAdapter that starts on an empty list. Each updateHolder call then pushes this item's tag
 * list and click listener into that adapter, so one holder can be rebound to any item's data.
 */
package com.yy.mobile.ui.home.find;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.ArrayList;
import java.util.List;

public class TopTagItem extends BaseListItem{

    /**
     * Tag list handed to every holder this item binds; it is stored as given, without copying.
     */
    private List<TopTagInfo> mData;
    private OnTagItemClickListener mListener;

    public TopTagItem(Context ctx, int type, List<TopTagInfo> data, OnTagItemClickListener listener) {
        super(ctx, type);
        mData = data;
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new TopTagItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_h5_tags, null));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        super.updateHolder(holder, position, type);
        TopTagItemHolder tagItemHolder = (TopTagItemHolder) holder;
        // The listener is set before the list, so the adapter already holds this item's listener
        // when it receives the new data.
        tagItemHolder.setData(mData, mListener);
    }


    private class TopTagItemHolder extends ViewHolder {

        public RecyclerView recyclerView;
        private TopTagAdapter mAdapter;
        private List<TopTagInfo> mData = new ArrayList<>();

        TopTagItemHolder(View item) {
            super(item);
            recyclerView = item.findViewById(R.id.h5_tags);
            // Horizontal orientation makes the tags scroll sideways inside the outer list.
            LinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new MyItemDecoration());

            // The adapter starts on the holder's own empty list; the real tags arrive later
            // through setData.
            mAdapter = new TopTagAdapter(mContext, mData);

            recyclerView.setAdapter(mAdapter);
        }

        public void setData(List<TopTagInfo> list, OnTagItemClickListener listener) {

            mAdapter.setmListener(listener);
            mAdapter.setData(list);
        }
    }


    /**
     * Item 间距设置
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        MyItemDecoration() {
        }

        private int dp2px(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The first child gets no offset and every later child gets a 5 dp left gap, so
            // spacing appears only between tags; at density 2.0 that gap is 10 px.
            if (params.getViewLayoutPosition() == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(dp2px(5), 0, 0, 0);
            }
        }
    }

    public interface OnTagItemClickListener{
       public void onTagClick(TopTagInfo tagInfo);
    }

}
