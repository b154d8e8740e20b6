/*
 * Lays out the visible children in one row so that the gaps between neighbours are equal and there
 * is no gap at either outer edge. onMeasure sizes each child to its declared width, or up to the
 * parent width, and to the full parent height. onLayout then adds up the measured widths of the
 * non-GONE children, splits the leftover width into gaps, and places the row according to
 * mGravity. mGravity comes from the gravity styleable attribute or from setGravity, and defaults
 * to LEFT.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.framework.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class AutoSpaceLayout extends ViewGroup {
    /**
     * Only RIGHT and CENTER move the start position in onLayout; LEFT and any other value start
     * the row at 0.
     */
    private int mGravity;

    public AutoSpaceLayout(Context context) {
        this(context, null);
    }

    public AutoSpaceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSpaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default is set before init, so a layout created without attributes still starts at
        // the left.
        mGravity = Gravity.LEFT;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet mAttrs, int defStyleAttr) {
        if (mAttrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(mAttrs, R.styleable.AutoSpaceLayout);
            mGravity = mTypedArray.getInt(R.styleable.AutoSpaceLayout_gravity, Gravity.LEFT);
            mTypedArray.recycle();
        }
    }

    /**
     * Every child, GONE ones included, is measured at exactly the parent's height spec size. A
     * positive layout width is used exactly, while non-positive values such as MATCH_PARENT or
     * WRAP_CONTENT get AT_MOST the parent width. The layout's own size then comes from
     * super.onMeasure applied to the given specs, not from the children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            LayoutParams childLayoutParams = childView.getLayoutParams();
            int childWidthMeasureSpec;
            if (childLayoutParams.width > 0) {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(childLayoutParams.width), MeasureSpec.EXACTLY);
            } else {
                //未设置
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
            }
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Worked example: width 300 with three visible children each 60 wide gives perSpace
     * (300-180)/2 = 60, so the lefts are 0, 120 and 240 and the last child ends at 300. Integer
     * division can leave a few spare pixels, which stay at the right when gravity is LEFT.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int count = getChildCount();
        int childWidth = 0;
        int visibleCount = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                childWidth += childView.getMeasuredWidth();
                visibleCount++;
            }
        }
        //只有一个子布局时没有间隔
        int perSpace = visibleCount > 1 ? (width - childWidth) / (visibleCount - 1) : 0;
        MLog.debug(this, "count=%d,childWidth=%d,width=%d,perSpace=%d",
                count, childWidth, width, perSpace);
        // Collects the same non-GONE children in child order, so the row width and the placement
        // loop both use one list.
        List<View> mResizedChildrenList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                mResizedChildrenList.add(childView);
            }
        }
        // The row width is the sum of the child widths plus one gap after each child, with the
        // trailing gap taken off below. With one child perSpace is 0, so this is just that child's
        // width; with no visible children it ends at 0.
        int realWholeWidth = 0;
        for (View view : mResizedChildrenList) {
            realWholeWidth = realWholeWidth + view.getMeasuredWidth() + perSpace;
        }
        //减去最后一个期望的space,因为右侧不需要
        realWholeWidth = realWholeWidth - perSpace;
        //起始的左侧坐标
        int childLeft = 0;
        // When two or more children are visible, the gaps already absorb almost all spare width,
        // so RIGHT and CENTER mostly matter for a single child. Example: width 300 and one child
        // 100 wide gives RIGHT a left of 200 and CENTER a left of 100.
        switch (mGravity) {
            case Gravity.LEFT:
                childLeft = 0;
                break;
            case Gravity.RIGHT:
                childLeft = width - realWholeWidth;
                break;
            case Gravity.CENTER:
                childLeft = (width - realWholeWidth) / 2;
                break;
        }
        for (View view : mResizedChildrenList) {
            int childW = view.getMeasuredWidth();
            MLog.debug(this, "childW=%d,childLeft=%d", childW, childLeft);
            // Each child spans the layout's full height from top 0, whatever its measured height.
            view.layout(childLeft, 0, childLeft + childW, getHeight());
            childLeft = childLeft + childW + perSpace;
        }
    }

    /**
     * Takes effect on the next layout pass; this setter does not request one.
     */
    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }
}
