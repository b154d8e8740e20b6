package com.yy.mobile.ui.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base decoration of the RVBaseAdapter lists: a gap of the given height below every row.
 */
public class RVItemDecoration extends RecyclerView.ItemDecoration {
    private int mBottom;

    public void setBottom(int bottom) {
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mBottom;
    }
}
