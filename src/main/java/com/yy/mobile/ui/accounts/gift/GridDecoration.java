package com.yy.mobile.ui.accounts.gift;

/**
 * Group headers for a grid of spanCount columns whose groups each fill whole rows: the header
 * stands above the group's first row and is drawn once, from its first column.
 */
public abstract class GridDecoration extends NormalDecoration {
    private final int mItemCount;
    private final int mSpanCount;

    public GridDecoration(int itemCount, int spanCount) {
        mItemCount = itemCount;
        mSpanCount = spanCount;
    }

    @Override
    protected boolean hasHeaderAbove(int pos) {
        if (pos >= mItemCount) {
            return false;
        }
        return pos - groupFirstPosition(pos) < mSpanCount;
    }

    @Override
    protected boolean drawsHeader(int pos) {
        return pos < mItemCount && isFirstInGroup(pos);
    }
}
