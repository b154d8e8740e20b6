/*
 * Gives each card spacing pixels of offset on its left and right and twice that below it, with no
 * top offset. For example, a spacing of 12 gives 12, 12 and 24.
 */
package com.yy.mobile.ui.call.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CallCardItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public CallCardItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing*2;
        }
    }
