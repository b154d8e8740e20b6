/*
 * Supplies an indicator navigator for a list of strings that draws a yellow rounded fill behind
 * the selected title and colours the titles grey or dark. Clicking a title goes through
 * RoundBgClickListener, which sets the ViewPager to that title's index. Unlike
 * BasicIndicatorAdapter, it has no setters and builds a new indicator on every getIndicator call.
 */
package com.yy.mobile.ui.widget.indicator.navigator.roundbgindicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.ui.widget.indicator.navigator.BaseIndicatorAdapter;
import com.yy.mobile.ui.widget.indicator.titles.CustomPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

public class RoundBgIndicatorAdapter extends BaseIndicatorAdapter<String> {

    public RoundBgIndicatorAdapter(List<String> dataList, ViewPager viewPager) {
        super(dataList, viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator simpleRoundPagerIndicator = new WrapPagerIndicator(context);
        // The radius is a raw 100 pixels, not converted through dip2px like the padding below, so
        // the corner rounding does not scale with screen density.
        simpleRoundPagerIndicator.setRoundRadius(100);
        // The padding extends the fill 4dp above and below the title text.
        simpleRoundPagerIndicator.setVerticalPadding(UIUtil.dip2px(context, 4));
        simpleRoundPagerIndicator.setFillColor(Color.parseColor("#FFDD00"));
        return simpleRoundPagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
        // Index must be valid for mDataList, since the text is read from the list without a range
        // check.
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        // Each listener captures this adapter and the title's index, so a click selects the
        // matching page.
        simplePagerTitleView.setOnClickListener(new RoundBgClickListener(this, index));
        return simplePagerTitleView;
    }
}
