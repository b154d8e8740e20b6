// Stand-in for the Banner library (com.to.aboomy.banner), which no registry serves:
// a paging banner: pages made by a HolderCreator from the set data, turning by themselves at an interval,
// with rounded corners and a dot indicator.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private boolean autoPlay;
    private long autoTurningTime = 3000L;
    private float roundCorners;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            scheduleTurn();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setPages(pages.size(), position);
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleTurn();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        scheduleTurn();
        return this;
    }

    /** Corner radius of the pages, in pixels. */
    public Banner setRoundCorners(float radius) {
        roundCorners = radius;
        pager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorners);
            }
        });
        pager.setClipToOutline(radius > 0);
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_BOTTOM, pager.getId());
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        indicator.setPages(pages.size(), pager.getCurrentItem());
        return this;
    }

    /** Space above the pages, in pixels. */
    public Banner setTopMargin(int topMargin) {
        ((LayoutParams) pager.getLayoutParams()).topMargin = topMargin;
        pager.requestLayout();
        return this;
    }

    /** Space below the pages, in pixels. */
    public Banner setBottomMargin(int bottomMargin) {
        ((LayoutParams) pager.getLayoutParams()).bottomMargin = bottomMargin;
        pager.requestLayout();
        return this;
    }

    public void setPages(List<?> items) {
        pages.clear();
        if (items != null) pages.addAll(items);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (indicator != null) indicator.setPages(pages.size(), 0);
        scheduleTurn();
    }

    private void scheduleTurn() {
        handler.removeCallbacks(turn);
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) handler.postDelayed(turn, autoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return holderCreator == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = holderCreator.createView(container.getContext(), position, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
