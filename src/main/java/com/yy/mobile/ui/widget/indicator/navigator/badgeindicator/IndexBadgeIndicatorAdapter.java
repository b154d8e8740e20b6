/*
 * Builds one title per data entry: a scaling, bold-transition text title inside a badge container,
 * which gets a red-dot badge when that entry's showRedDot is set. Taps go through
 * IndexBadgeIndicatorClickListener. That listener moves the shared ViewPager to the title's index
 * and then calls mClickedListener when one is set. Text size and the auto-cancel flag are read as
 * each title is built, so their setters only affect titles created after the call. No indicator is
 * supplied.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.framework.R;
import com.yy.mobile.ui.widget.indicator.navigator.BaseIndicatorAdapter;
import com.yy.mobile.ui.widget.indicator.titles.ScaleBoldTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class IndexBadgeIndicatorAdapter extends BaseIndicatorAdapter<IndexBadgeIndicatorAdapter.BadgeIndicatorData> {
    /**
     * Read into each title at creation; changing it does not resize titles already built.
     */
    private int mTextSize = 22;

    private boolean autoCancelBadge = false;

    /**
     * Left package-private for the click listener. It may be null, and that case is checked before
     * the call.
     */
    OnTitleClickedListener mClickedListener;


    public IndexBadgeIndicatorAdapter(List<BadgeIndicatorData> data, ViewPager viewPager) {
        super(data, viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Only titles and badges come from this adapter; there is no indicator object.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleBoldTransitionPagerTitleView simplePagerTitleView = new ScaleBoldTransitionPagerTitleView(context);
        //具体样式
        simplePagerTitleView.setText(mDataList.get(index).name);
        simplePagerTitleView.setMinScale(0.8f);
        simplePagerTitleView.setTextSize(mTextSize);
        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
        // Unlike BadgeIndicatorAdapter, the normal and selected colors differ here, so the
        // selected title also changes color.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2C2928"));
        // 设置点击事件
        simplePagerTitleView.setOnClickListener(new IndexBadgeIndicatorClickListener(this, index));
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        // Inflated for every title but attached only when showRedDot is true.
        ImageView badgeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
        if(mDataList.get(index).showRedDot) {
            badgePagerTitleView.setBadgeView(badgeView);
            // The badge sits roughly 2 dp right of the content's right edge, because dip2px of -2
            // is negated, and level with the content top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, -2)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 0)));
        }
        // Applied to every title, with or without a badge.
        badgePagerTitleView.setAutoCancelBadge(autoCancelBadge);
        // 通知徽章
        return badgePagerTitleView;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }


    public void setTitleClickedListener(OnTitleClickedListener clickedListener) {
        this.mClickedListener = clickedListener;
    }

    /**
     * A tab's label and red-dot flag, read once when that tab's title is created.
     */
    public static class BadgeIndicatorData {
        public boolean showRedDot;
        public String name;

        public BadgeIndicatorData(String name, boolean showRedDot) {
            this.name = name;
            this.showRedDot = showRedDot;
        }

    }


    /**
     * Called with the tapped index after the pager switch has been requested.
     */
    public interface OnTitleClickedListener {
        void onTitleClickedListener(int index);
    }
}
