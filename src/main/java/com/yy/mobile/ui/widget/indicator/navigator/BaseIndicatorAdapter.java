/*
 * Holds the tab data list and the ViewPager that the concrete adapters share, and reports the tab
 * count from that list. Subclasses build the indicator and title views, reading mDataList by index
 * in getTitleView, and their click listeners switch pages through mViewPager.
 */
package com.yy.mobile.ui.widget.indicator.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class BaseIndicatorAdapter<T> extends CommonNavigatorAdapter {
    protected List<T> mDataList;
    /**
     * This is public because the click listeners live in the badgeindicator package and are not
     * subclasses, so protected access would not reach them.
     */
    public ViewPager mViewPager;

    public BaseIndicatorAdapter(List<T> data, ViewPager viewPager) {
        this.mDataList = data;
        this.mViewPager = viewPager;
    }

    @Override
    public abstract IPagerIndicator getIndicator(Context context);

    @Override
    public abstract IPagerTitleView getTitleView(Context context, final int index);

    @Override
    public int getCount() {
        // A null list counts as zero tabs rather than throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * This only swaps the reference and starts no rebuild, so titles already built keep the old
     * data.
     */
    public void setDataList(List<T> dataList) {
        this.mDataList = dataList;
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }
}
