package com.yy.mobile.ui.widget.viewpager.stackpager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a StackPagerLayout: like a RecyclerView adapter, it makes a holder per card and binds
 * item data to it; notifyDataSetChanged makes the layout rebuild its cards.
 */
public abstract class BaseStackPagerAdapter<VH extends BaseStackPagerAdapter.ViewHolder> {
    private StackPagerLayout mLayout;

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    void attach(StackPagerLayout layout) {
        mLayout = layout;
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
