/*
 * Supplies an indicator navigator for a list of strings: a short rounded line marks the current
 * page, and each title is a scaling text view that moves the ViewPager to its own index when
 * clicked. The setters only change fields that getIndicator and getTitleView read at creation
 * time, so they should be called before the navigator builds its views. Titles that already exist
 * keep their old settings.
 */
package com.yy.mobile.ui.widget.indicator.navigator.basicindicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.ui.widget.indicator.navigator.BaseIndicatorAdapter;
import com.yy.mobile.ui.widget.indicator.titles.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class BasicIndicatorAdapter extends BaseIndicatorAdapter<String> {
    /**
     * These defaults are copied into every title that getTitleView builds.
     */
    private int mTextSize = 22;
    private boolean mNoIndicator = false;
    private float mScale = 0.8f;
    /**
     * A title's width is set only when this is positive, so the default -1, or zero, leaves each
     * title at its natural width.
     */
    private int mWith = -1;

    /**
     * Built on the first getIndicator call that shows an indicator, then returned on every later
     * call. The context passed on later calls is ignored.
     */
    private LinePagerIndicator mPageIndicator;

    public BasicIndicatorAdapter(List<String> dataList, ViewPager viewPager) {
        super(dataList, viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The flag is read on every call, and a cached indicator is kept, so turning the flag off
        // again returns that same instance.
        if (mNoIndicator) {
            return null;
        } else {

            if (mPageIndicator == null) {
                mPageIndicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line uses the fixed width set below instead of matching
                // the title width, giving a bar 5dp wide and 3dp tall with 3dp corners.
                mPageIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                mPageIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                mPageIndicator.setLineWidth(UIUtil.dip2px(context, 5));
                mPageIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                mPageIndicator.setColors(Color.parseColor("#333333"));
            }

            return mPageIndicator;

        }
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title is built on each call, and index must be valid for mDataList. For example, a
        // two-item list accepts only indexes 0 and 1.
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setMinScale(mScale);
        simplePagerTitleView.setTextSize(mTextSize);
        if (mWith > 0) {
            simplePagerTitleView.setWidth(mWith);
        }
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        // The listener stores this adapter and the index, so a click later selects this title's
        // page.
        simplePagerTitleView.setOnClickListener(new BasicIndicatorClickListener(this, index));
        return simplePagerTitleView;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setWith(int with) {
        mWith = with;
    }

    public void setNoIndicator(boolean noIndicator) {
        mNoIndicator = noIndicator;
    }
}
