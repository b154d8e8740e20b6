/*
 * Spaces RecyclerView items for a grid of four per row: every item gets space below it, and every
 * item except those at positions 0, 4, 8 and so on gets space on its left, while the top offset
 * stays zero.
 */
package com.yy.mobile.ui.home.moment.post;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;

    private int space;

    private int column;

    public SpaceGridItemDecoration(int space) {
        this(space, DEFAULT_COLUMN);
    }

    public SpaceGridItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        // Bottom space goes on every item, including the last row.
        outRect.bottom = space;

        // 每行4个，每行第一个不留左间距
        if (parent.getChildLayoutPosition(view) % 4 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
    }
}
