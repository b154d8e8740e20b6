package com.yy.mobile.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list item with a context and a view type. Rows of the same view type share recycled holders.
 */
public class BaseListItem<VH extends ViewHolder> implements ListItem<VH> {

    protected Context mContext;
    private final int mViewType;

    public BaseListItem(Context context, int viewType) {
        mContext = context;
        mViewType = viewType;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Items that show a selection keep it; a plain item has none.
     */
    public void setSelected(boolean selected) {
    }

    /**
     * Subclasses inflate their own row; the base row is an empty view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public VH createViewHolder(ViewGroup parent) {
        return (VH) new ViewHolder(new View(mContext));
    }

    @Override
    public void updateHolder(VH holder, int position, int viewType) {
    }
}
