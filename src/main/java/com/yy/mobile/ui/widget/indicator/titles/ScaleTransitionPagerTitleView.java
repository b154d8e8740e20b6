/*
 * Colour-transition pager title that also grows and shrinks with the scroll and switches bold on
 * enter and normal on leave. The superclass call sets the colour, then the scale is derived from
 * the same fraction and mMinScale. X and Y always get the same factor, so the text keeps its
 * aspect ratio.
 */
package com.yy.mobile.ui.widget.indicator.titles;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带缩放效果的颜色渐变标题
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Smallest scale, reached when the title is fully away from the selected position.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalPositions, float enterPercent, boolean leftToRight) {  // 进入（从右侧切换到当前页面，但还未选中时被调用）
        super.onEnter(index, totalPositions, enterPercent, leftToRight);  // 实现颜色渐变
        // With the default 0.75, enterPercent 0 gives 0.75, 0.5 gives 0.875 and 1 gives full size.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalPositions, float leavePercent, boolean leftToRight) {  // 离开（还处于选中状态，但从当前页面切换到其他页面时被调用）
        super.onLeave(index, totalPositions, leavePercent, leftToRight);  // 实现颜色渐变
        // With the default 0.75, leavePercent 0 keeps full size, 0.5 gives 0.875 and 1 gives 0.75.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Not validated; a value above 1 makes the title shrink as it enters instead of growing.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
