/*
 * Draws a bitmap as the tab indicator and slides it between tabs as the pager scrolls. The
 * navigator hands in tab positions through onPositionDataProvide. Each onPageScrolled call then
 * takes the current and next tab and works out their left and right edges according to the mode.
 * It blends those edges by the scroll offset through the start and end interpolators and then
 * invalidates the view. onDraw paints the bitmap at the rectangle's top-left corner, so
 * setDrawable has to be called before the first draw.
 */
package com.yy.mobile.ui.widget.indicator.navigator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class ImageBgIndicator extends View implements IPagerIndicator {
    /**
     * These are the only values setMode accepts. mMode starts at 0, which is MODE_MATCH_EDGE,
     * until it is set.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private Paint mPaint;
    /**
     * The start curve moves the left edge and the end curve moves the right edge. Different curves
     * therefore stretch or shrink the rectangle partway through a scroll.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mXOffset;
    private float mYOffset;

    private List<PositionData> mPositionDataList;
    /**
     * onPageScrolled recomputes this rectangle and onDraw reads it. The same object is reused
     * rather than allocated on each frame.
     */
    private RectF mLineRect = new RectF();
    private int mMode;
    /**
     * Stays null until setDrawable decodes a resource into it.
     */
    private Bitmap mBitmap;

    public ImageBgIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // Default size of 3 by 10, converted through UIUtil.dip2px with the context; setLineHeight and
        // setLineWidth replace these raw values.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getMode() {
        return mMode;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is drawn at its own pixel size from the rectangle's top-left corner.
        // mLineWidth and mLineHeight only decide where it is placed, not how large it is.
        canvas.drawBitmap(mBitmap, mLineRect.left, mLineRect.top, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Until positions arrive, the rectangle keeps its last values and nothing is redrawn.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // Reads position + 1 even on the last tab; the lookup through getImitativePositionData is what keeps that
        // from indexing past the list.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;

        // MATCH_EDGE uses the left and right edges of each entry, pulled inward by mXOffset on both
        // sides.
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else { // MODE_EXACTLY
            // EXACTLY centres a fixed mLineWidth in the entry. Example: mLeft = 100, width() = 60, width
            // 10 gives left 125 and right 135.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // Linear blend by scroll progress. For example, with leftX 125, nextLeftX 225, offset 0.5
        // and a linear curve, the left edge becomes 175.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // Vertical placement uses no position data. For example, a view height of 40, a line
        // height of 5 and a Y offset of 2 give top 33 and bottom 38.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    /**
     * Decodes the resource with this view's resources each time it is called, replacing the
     * previous bitmap reference.
     */
    public void setDrawable(Integer integer) {
        mBitmap = BitmapFactory.decodeResource(this.getResources(), integer);
    }

    /**
     * Placement comes entirely from onPageScrolled, so selection and scroll-state changes need no
     * work here.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference and used on the next scroll callback; nothing is redrawn
        // here.
        mPositionDataList = dataList;
    }

    /**
     * A null argument falls back to a linear curve, so onPageScrolled never interpolates through
     * null.
     */
    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }

    /**
     * This takes raw pixels, unlike the default, which was converted from dp in init.
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /**
     * Any other int throws IllegalArgumentException, so mMode always holds one of the three
     * constants.
     */
    public void setMode(int mode) {
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    /**
     * As with the end curve, null falls back to a linear interpolator.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Only MATCH_EDGE and WRAP_CONTENT read this inset; EXACTLY ignores it.
     */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    /**
     * Raises the rectangle by this many pixels above the view's bottom edge.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
