/*
 * RecyclerView that centres its children when they are narrower than itself, by setting equal left
 * and right padding and laying out again. lastWidth holds the last summed child width, so padding
 * is recomputed only when that sum changes.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    private int lastWidth;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() <= 0) {
            return;
        }

        int childWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Sums the measured width and left padding of each child that is currently attached.
            childWidth = childWidth + getChildAt(i).getMeasuredWidth() + getChildAt(i).getPaddingLeft();
        }

        if (lastWidth != childWidth) {
            lastWidth = childWidth;
            // For example, a width of 1000 with children summing to 600 gives a margin of 400, so
            // each side gets a padding of 200; top and bottom padding are set to 0.
            int margin = getMeasuredWidth() - childWidth;
            if (margin > 0) {
                int confirmMargin = margin/2;
                int fill = getPaddingLeft();
                // If the padding already matches, the second layout pass is skipped.
                if (fill == confirmMargin) {
                    return;
                }
                setPadding(confirmMargin, 0, confirmMargin, 0);
                super.onLayout(changed, l, t, r, b);
            }
        }
    }
}
