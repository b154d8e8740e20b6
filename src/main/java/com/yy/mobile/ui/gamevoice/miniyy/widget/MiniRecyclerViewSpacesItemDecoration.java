/*
 * Gives every item a bottom offset of 48 and splits 70 of side spacing using flags that a subclass
 * returns for the item's layout position. If flag 0 is false, all 70 go right; else if flag 2 is
 * false, all 70 go left; otherwise each side gets 35.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MiniRecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        boolean[] rules = getItemSidesIsHaveOffsets(childAdapterPosition);
        int left;
        int right;
        if (!rules[0]) {
            left = 0;
            right = 70;
        } else if (!rules[2]) {
            left = 70;
            right = 0;
        } else {
            left = 35;
            right = 35;
        }

        outRect.set(left, 0, right, 48);
    }

    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

}
