package com.yy.mobile.ui.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's items out like pager pages: one item centred, its neighbours one interval
 * (setInterval) away along the scroll direction, each moved by the scroll offset. Subclasses set
 * the interval and dress every item for its distance from the centre (setItemViewProperty);
 * getDistanceRatio slows the scroll down (2 means half speed). Optional limits: the most items
 * laid out around the centre, the farthest distance an item is laid out at, and a space each
 * interval gives up so items behind the centre pack closer.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    /** Size of an item along the scroll direction, and across it. */
    protected int mDecoratedMeasurement;
    protected int mDecoratedMeasurementInOther;
    /** Start of the centred item along the scroll direction, and across it. */
    protected int mSpaceMain;
    protected int mSpaceInOther;
    /** Scrolled distance: item i is centred when it equals i * mInterval. */
    protected float mOffset;
    /** Distance between the centres of neighbouring items. */
    protected float mInterval;
    protected OrientationHelper mOrientationHelper;

    private int mOrientation;
    private boolean mReverseLayout;
    private int mMaxVisibleItemCount = -1;
    private int mDistanceToBottom = Integer.MAX_VALUE;
    private int mShrinkSpace;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /** Distance between the centres of neighbouring items, once an item has been measured. */
    protected abstract float setInterval();

    /** Dresses an item (scale, alpha ...) for its distance from the centre. */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    /** Scroll distance per pixel moved: 1 follows the finger. */
    protected float getDistanceRatio() {
        return 1f;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        assertNotInLayoutOrScroll(null);
        if (orientation == mOrientation) {
            return;
        }
        mOrientation = orientation;
        mOrientationHelper = null;
        removeAllViews();
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        assertNotInLayoutOrScroll(null);
        mMaxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    public void setDistanceToBottom(int distanceToBottom) {
        assertNotInLayoutOrScroll(null);
        mDistanceToBottom = distanceToBottom;
        requestLayout();
    }

    public void setShrinkSpace(int shrinkSpace) {
        assertNotInLayoutOrScroll(null);
        mShrinkSpace = shrinkSpace;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private void ensureOrientationHelper() {
        if (mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, mOrientation);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        ensureOrientationHelper();
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        mDecoratedMeasurement = mOrientationHelper.getDecoratedMeasurement(first);
        mDecoratedMeasurementInOther = mOrientationHelper.getDecoratedMeasurementInOther(first);
        recycler.recycleView(first);
        mSpaceMain = (mOrientationHelper.getTotalSpace() - mDecoratedMeasurement) / 2;
        int totalInOther = mOrientation == HORIZONTAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        mSpaceInOther = (totalInOther - mDecoratedMeasurementInOther) / 2;
        mInterval = setInterval();
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            mOffset = mPendingScrollPosition * mInterval;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
        }
        mOffset = Math.max(0f, Math.min(mOffset, maxOffset()));
        layoutItems(recycler);
    }

    private float maxOffset() {
        return Math.max(0, getItemCount() - 1) * mInterval;
    }

    /** The item nearest the centre. */
    public int getCurrentPosition() {
        if (mInterval == 0 || getItemCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(mOffset / mInterval)));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || mInterval <= 0) {
            return;
        }
        int start = 0;
        int end = count - 1;
        if (mMaxVisibleItemCount > 0) {
            int current = getCurrentPosition();
            start = Math.max(0, current - mMaxVisibleItemCount / 2);
            end = Math.min(count - 1, start + mMaxVisibleItemCount - 1);
        }
        float step = Math.max(1f, mInterval - mShrinkSpace);
        for (int i = start; i <= end; i++) {
            float targetOffset = (i * mInterval - mOffset) / mInterval * step;
            if (mReverseLayout) {
                targetOffset = -targetOffset;
            }
            if (targetOffset > mDistanceToBottom) {
                continue;
            }
            int mainStart = (int) (mSpaceMain + targetOffset);
            if (mainStart + mDecoratedMeasurement < 0 || mainStart > mOrientationHelper.getTotalSpace()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            // Nearer items are added last so they are drawn on top.
            addView(view, i <= getCurrentPosition() ? getChildCount() : 0);
            measureChildWithMargins(view, 0, 0);
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = getPaddingLeft() + mainStart;
                top = getPaddingTop() + mSpaceInOther;
                layoutDecoratedWithMargins(view, left, top, left + mDecoratedMeasurement, top + mDecoratedMeasurementInOther);
            } else {
                left = getPaddingLeft() + mSpaceInOther;
                top = getPaddingTop() + mainStart;
                layoutDecoratedWithMargins(view, left, top, left + mDecoratedMeasurementInOther, top + mDecoratedMeasurement);
            }
            setItemViewProperty(view, targetOffset);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float ratio = getDistanceRatio();
        float move = (mReverseLayout ? -delta : delta) / ratio;
        float target = Math.max(0f, Math.min(mOffset + move, maxOffset()));
        float consumed = (target - mOffset) * ratio;
        mOffset = target;
        layoutItems(recycler);
        return (int) (mReverseLayout ? -consumed : consumed);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mPendingScrollPosition = position;
        mOffset = position * mInterval;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToPosition(position);
    }
}
