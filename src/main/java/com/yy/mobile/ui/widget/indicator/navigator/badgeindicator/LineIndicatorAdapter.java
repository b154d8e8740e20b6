/*
 * Turns a list of strings into plain titles, with an ImageBgIndicator underneath in EXACTLY mode
 * so the yellow bitmap slides between fixed-width slots centred under each title. A tap goes
 * through LineIndicatorClickListener, which only moves the ViewPager to that title. This adapter
 * has no title-click callback.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.framework.R;
import com.yy.mobile.ui.widget.indicator.navigator.BaseIndicatorAdapter;
import com.yy.mobile.ui.widget.indicator.navigator.ImageBgIndicator;
import com.yy.mobile.ui.widget.indicator.titles.CustomPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LineIndicatorAdapter extends BaseIndicatorAdapter<String> {
    public LineIndicatorAdapter(List<String> datas, ViewPager viewPager) {
        super(datas, viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        ImageBgIndicator indicator = new ImageBgIndicator(context);
        indicator.setMode(ImageBgIndicator.MODE_EXACTLY);
        indicator.setDrawable(R.drawable.ic_yellow_indicator);
        // The 13 dp width only centres the slot under each title. The bitmap is drawn at its own
        // size from the slot's top-left, with the 5 dp height setting how far above the bottom
        // that corner sits.
        indicator.setLineHeight(UIUtil.dip2px(context, 5));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomPagerTitleView titleView = new CustomPagerTitleView(context);
        // Reads the string at index with no range check, so index must be below getCount().
        titleView.setText(mDataList.get(index));
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        // A new listener per title captures this adapter and the index used to switch pages.
        titleView.setOnClickListener(new LineIndicatorClickListener(this, index));
        return titleView;
    }
}
