/*
 * Builds the section header row on the search home screen, either as the history header with a
 * delete control or as the hot-search header without one. The constructor fixes the variant
 * through curType, and binding then sets the title text, the delete visibility and the top padding
 * to match. Each created holder wires its delete view to a DeleteClickListener bound to this item,
 * which reads the package-visible clear-history listener at tap time.
 */
package com.yy.mobile.ui.search.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

import tv.athena.util.ui.DimenUtil;

public class SearchHomeTitleItem extends RVBaseItem<SearchHomeTitleItem.SearchHomeTitleHolder> {

    public static final int HOT_TYPE = 1;
    public static final int HISTORY_TYPE = 2;
    /**
     * Top padding in pixels, converted from dp once when the class loads: 20dp above the hot
     * header and 40dp above the history header.
     */
    private static final int PADDING_HOT = DimenUtil.dpToPx(20f);
    private static final int PADDING_HISTORY = DimenUtil.dpToPx(40f);
    private int curType;

    SearchHomeTitleItem.onClearHistoryClickListener mOnClearHistoryClickListener;

    public SearchHomeTitleItem(Context context, int type, int curType, SearchHomeTitleItem.onClearHistoryClickListener l) {
        super(context, type);
        this.curType = curType;
        mOnClearHistoryClickListener = l;
    }

    @Override
    public void onBindViewHolder(SearchHomeTitleItem.SearchHomeTitleHolder holder) {
        // Any curType other than HISTORY_TYPE, not just HOT_TYPE, falls into the hot-search
        // variant.
        if (curType == HISTORY_TYPE) {
            holder.tvTitle.setText("搜索记录");
            holder.vDelete.setVisibility(View.VISIBLE);
            holder.itemView.setPadding(0, PADDING_HISTORY, 0, 0);
        } else {
            holder.tvTitle.setText("热门搜索");
            holder.vDelete.setVisibility(View.GONE);
            holder.itemView.setPadding(0, PADDING_HOT, 0, 0);
        }
    }

    @Override
    public SearchHomeTitleItem.SearchHomeTitleHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_search_home_title, parent, false);
        SearchHomeTitleItem.SearchHomeTitleHolder holder = new SearchHomeTitleItem.SearchHomeTitleHolder(view);
        holder.vDelete.setOnClickListener(new DeleteClickListener(this));
        return holder;
    }

    public static class SearchHomeTitleHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public View vDelete;

        public SearchHomeTitleHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            vDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface onClearHistoryClickListener {

        void onClearHistoryClick();
    }
}
