/*
 * Horizontal LinearLayoutManager whose measured width is one child's width times the visible-item
 * count, capped by the adapter's item count. onMeasure asks measureScrapChild to measure a single
 * child with unspecified specs and store the scaled width in a shared one-slot array. Height takes
 * the parent's size when the mode is EXACTLY or AT_MOST, and 0 otherwise. Every child is treated
 * as having the first measurable child's width.
 */
package com.yy.mobile.ui.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLinearLayout extends LinearLayoutManager {
    /**
     * Number of items to show at once; a fractional value leaves the last item partly visible.
     */
    private float mMaxVisible;
    /**
     * Reused output slot for measureScrapChild; if no view could be measured it keeps the previous
     * width.
     */
    private int[] mWidthMeasureDimens = new int[1];
    private RecyclerView.Adapter mAdapter;

    public HorizontalLinearLayout(Context context, float count, RecyclerView.Adapter adadter) {
        super(context, HORIZONTAL, false);
        mMaxVisible = count;
        mAdapter = adadter;
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int widthSpec, int heightSpec, int[] measuredDimension) {
        int count = mAdapter.getItemCount();
        // Example: with 5 items and mMaxVisible 3.5 the width is 3.5 child widths; with 2 items it
        // is 2.
        float maxCount = Math.min(count, mMaxVisible);
        if (count > 0) {
            View view = null;
            // Positions are tried in order and the first view the recycler can supply is kept; any
            // position that throws is skipped.
            for (int i = 0; i < count; i++) {
                try {
                    view = recycler.getViewForPosition(i);
                    break;
                } catch (IndexOutOfBoundsException e) {
                    // try the next position
                }
            }
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // The product is truncated to int, so a 100-pixel child with 3.5 visible gives
                // 350.
                measuredDimension[0] = (int) (view.getMeasuredWidth() * maxCount);
                // The view is needed only for measuring, so it goes straight back to the recycler.
                recycler.recycleView(view);
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Unspecified specs let the child report its own preferred size, which is then scaled.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measureScrapChild(recycler, width, height, mWidthMeasureDimens);
        int measuredWidth = mWidthMeasureDimens[0];

        int measuredHeight = 0;
        // Under UNSPECIFIED the measured height stays 0.
        if (heightMode == View.MeasureSpec.EXACTLY || heightMode == View.MeasureSpec.AT_MOST) {
            measuredHeight = heightSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
