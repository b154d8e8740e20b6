/*
 * Builds one title per data entry: a scaling text title wrapped in a badge container, which gets a
 * red-dot badge when that entry's showRedDot is set. Each title's click goes through
 * BadgeIndicatorClickListener. That listener switches the shared ViewPager to the title's index
 * and then tells mClickedListener, if one is set. Text size and the auto-cancel flag are read as
 * each title is built, so their setters only affect titles built later. No indicator is supplied.
 */
package com.yy.mobile.ui.widget.indicator.navigator.badgeindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.framework.R;
import com.yy.mobile.ui.widget.indicator.navigator.BaseIndicatorAdapter;
import com.yy.mobile.ui.widget.indicator.titles.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class BadgeIndicatorAdapter extends BaseIndicatorAdapter<BadgeIndicatorAdapter.BadgeIndicatorData> {


    /**
     * Passed to each new title's setTextSize; a change here applies only to titles created
     * afterwards.
     */
    private int mTextSize = 22;

    private boolean autoCancelBadge = false;

    /**
     * Package-private so the click listener can read it. It may stay null, and the listener checks
     * for that.
     */
    OnTitleClickedListener mClickedListener;


    public BadgeIndicatorAdapter(List<BadgeIndicatorData> data, ViewPager viewPager) {
        super(data, viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // This adapter supplies titles and badges only, with no indicator object.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        //具体样式
        simplePagerTitleView.setText(mDataList.get(index).name);
        simplePagerTitleView.setMinScale(0.8f);
        simplePagerTitleView.setTextSize(mTextSize);
        // The normal and selected colors are the same, so color alone does not set the selected
        // title apart.
        simplePagerTitleView.setNormalColor(Color.parseColor("#2C2928"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2C2928"));
        // 设置点击事件
        simplePagerTitleView.setOnClickListener(new BadgeIndicatorClickListener(this, index));
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        // The dot view is inflated for every title but attached only when the entry asks for it.
        ImageView badgeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
        if(mDataList.get(index).showRedDot) {
            badgePagerTitleView.setBadgeView(badgeView);
            // Negating dip2px of -2 gives a positive X offset of roughly 2 dp from the content's
            // right edge. The Y rule with 0 aligns the dot with the content top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, -2)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 0)));
        }
        // Set on every title, whether or not a badge was attached.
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
     * One tab's label text and whether it shows the red dot; read once, when that tab's title is
     * built.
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
     * Receives the tapped index after the pager has been told to switch to it.
     */
    public interface OnTitleClickedListener {
        void onTitleClickedListener(int index);
    }
}
