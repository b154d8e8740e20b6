package com.yy.mobile.list;

import android.view.ViewGroup;

/**
 * One row of an {@link ArrayListAdapter}: it creates the holder of its row view and binds itself to it.
 */
public interface ListItem<VH extends ViewHolder> {

    VH createViewHolder(ViewGroup parent);

    void updateHolder(VH holder, int position, int viewType);

    int getViewType();

    boolean isEnabled();
}
