/*
 * Recycler item for a search result section header. The constructor fixes the section kind,
 * whether a more link shows, and a click callback. onCreateViewHolder inflates the row and wires
 * the more view to a listener that calls onPiazzaMoreClick. onBindViewHolder then sets the title
 * and the more view's visibility.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.search.NewSearchActivity;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

public class SearchResultTitleItem extends RVBaseItem {

    public final static int PIAZZA_TYPE = 1;
    public final static int CHANNEL_TYPE = 2;
    private int type;
    private boolean hasMore = false;
    /**
     * Package-private so the more-click listener can read it. It may be null, and then clicks do
     * nothing.
     */
    NewSearchActivity.OnSearchItemOnClick mOnSearchItemOnClick;
    public SearchResultTitleItem(Context context, int layout, int type , boolean hasMore, NewSearchActivity.OnSearchItemOnClick onSearchItemOnClick) {
        super(context, layout);
        this.type = type;
        this.hasMore = hasMore;
        this.mOnSearchItemOnClick = onSearchItemOnClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            SearchResultTitleHolder mHolder = (SearchResultTitleHolder) holder;
            // Only PIAZZA_TYPE gets the first title; CHANNEL_TYPE and any other value get the
            // second.
            if (type == PIAZZA_TYPE) {
                mHolder.tvTitle.setText("正在开黑");
            } else {
                mHolder.tvTitle.setText("热门公会");
            }
            if (hasMore) {
                mHolder.mViewMore.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the more view's space, so the title does not
                // shift between sections.
                mHolder.mViewMore.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = getInflate().inflate(R.layout.layout_search_title_item, parent, false);
        SearchResultTitleHolder mHolder = new SearchResultTitleHolder(v);
        // The listener holds this item, so clicks on this holder reach the callback of the item
        // that created it.
        mHolder.mViewMore.setOnClickListener(new SearchResultTitleItem$1(this));
        return mHolder;
    }

    private static class SearchResultTitleHolder extends RecyclerView.ViewHolder {

        private View mViewMore;
        private TextView tvTitle;

        public SearchResultTitleHolder(View itemView) {
            super(itemView);
            mViewMore = itemView.findViewById(R.id.ll_more);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
