package com.yy.mobile.ui.accounts.gift;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a list: items whose header name differs from the item before start a group,
 * and a header view (from OnDecorationHeadDraw) is drawn above the first item of each group.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    public interface OnDecorationHeadDraw {
        View getHeaderView(int position);
    }

    private OnDecorationHeadDraw mHeadDraw;
    private final SparseArray<View> mHeaderViews = new SparseArray<>();

    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        mHeadDraw = headDraw;
        mHeaderViews.clear();
    }

    /** Whether the item at pos is the first of its group. */
    protected boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        String name = getHeaderName(pos);
        String prev = getHeaderName(pos - 1);
        return name == null ? prev != null : !name.equals(prev);
    }

    /** Whether a header stands above the item at pos (the first item of a group in a list). */
    protected boolean hasHeaderAbove(int pos) {
        return isFirstInGroup(pos);
    }

    /** The position of the first item of the group pos belongs to. */
    protected int groupFirstPosition(int pos) {
        while (pos > 0 && !isFirstInGroup(pos)) {
            pos--;
        }
        return pos;
    }

    /** Whether the header above the item at pos is drawn from that item (once per row). */
    protected boolean drawsHeader(int pos) {
        return isFirstInGroup(pos);
    }

    private View headerView(int pos, RecyclerView parent) {
        if (mHeadDraw == null) {
            return null;
        }
        int first = groupFirstPosition(pos);
        View view = mHeaderViews.get(first);
        if (view == null) {
            view = mHeadDraw.getHeaderView(first);
            if (view == null) {
                return null;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mHeaderViews.put(first, view);
        }
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION || !hasHeaderAbove(pos)) {
            return;
        }
        View header = headerView(pos, parent);
        if (header != null) {
            outRect.top = header.getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !drawsHeader(pos)) {
                continue;
            }
            View header = headerView(pos, parent);
            if (header == null) {
                continue;
            }
            c.save();
            c.translate(parent.getPaddingLeft(), child.getTop() - header.getMeasuredHeight());
            header.draw(c);
            c.restore();
        }
    }
}
