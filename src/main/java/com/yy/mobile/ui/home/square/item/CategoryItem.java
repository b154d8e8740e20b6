/*
 * Provides a RecyclerView item that inflates a category bar and hands it the tab list and the
 * click listener. The PiazzaCategoryView is configured once when its holder is created, and
 * binding does nothing, so a reused holder keeps the data it was created with.
 */
package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.home.square.PiazzaCategoryView;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.garvato.business.strategy.model.HomeTabInfo;

import java.util.List;

public class CategoryItem extends RVBaseItem {

    private List<HomeTabInfo> mHomeTabInfos;
    private PiazzaCategoryView.OnPiazzaCategoryListener mOnPiazzaItemClickListener;

    /**
     * The list and listener are only read in onCreateViewHolder, so changing them afterwards has
     * no effect on holders that already exist.
     */
    public CategoryItem(Context context, int type,
                        List<HomeTabInfo> homeTabInfos,
                        PiazzaCategoryView.OnPiazzaCategoryListener onPiazzaItemClickListener) {
        super(context, type);
        this.mHomeTabInfos = homeTabInfos;
        this.mOnPiazzaItemClickListener = onPiazzaItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = getInflate().inflate(R.layout.item_piazza_category_bar, parent, false);
        CategoryHolder holder = new CategoryHolder(view);
        // Configuration happens at creation instead of at bind time because onBindViewHolder is
        // empty.
        initCategoryView(holder.piazzaCategoryView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

    }

    /**
     * Holds the category view found by its id in the inflated layout.
     */
    private static class CategoryHolder extends RecyclerView.ViewHolder {

        public PiazzaCategoryView piazzaCategoryView;

        CategoryHolder(View itemView) {
            super(itemView);
            piazzaCategoryView = itemView.findViewById(R.id.category_view);
        }
    }

    private void initCategoryView(PiazzaCategoryView view) {
        view.setHomeTabList(mHomeTabInfos);
        view.setOnPiazzaCategoryClickListener(mOnPiazzaItemClickListener);
    }
}
