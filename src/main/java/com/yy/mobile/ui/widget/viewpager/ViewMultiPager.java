/*
 * A RelativeLayout that inflates a looping pager plus a circle indicator, splits a list of entries
 * into pages of pageSize children through an inner adapter, and can advance one page on a timer.
 * setPager must come first, because setData does nothing until an adapter exists. Auto-advance
 * posts a weakly held task to a Handler, and the task reposts itself while isActivity is true. A
 * touch pauses it, and releasing restarts it when isAutoRun is set. Page-change callbacks from the
 * indicator are forwarded to an optional listener.
 */
package com.yy.mobile.ui.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.framework.R;
import com.yy.mobile.ui.widget.CirclePageIndicator;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * View pager
 */
public class ViewMultiPager<T> extends RelativeLayout {

    private LoopViewPager mPager;

    // auto run
    private boolean isAutoRunning;
    /**
     * Delay in milliseconds before the first advance and between later ones; startAutoRun replaces
     * it.
     */
    private long runInternal = 6000;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler autoRunHandler = new Handler();
    /**
     * One shared instance, so removeCallbacks(cycleTask) cancels exactly the pending advance.
     */
    private Runnable cycleTask = new MyCycleTask(this);
    /**
     * Gates doCycleTask: while false, a fired task neither advances nor reposts, so the chain
     * stops.
     */
    private boolean isActivity = false;
    /**
     * The wish to auto-run, used to resume after touches; isAutoRunning instead tracks whether a
     * run was started and not stopped.
     */
    private boolean isAutoRun;

    private boolean mShowIndicator;
    private CirclePageIndicator mIndicator;
    private MultiPagerAdapter mAdapter;

    private ViewPager.OnPageChangeListener mListener;

    public ViewMultiPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute defaults to true here; the code-only constructor leaves mShowIndicator
        // false, so the indicator starts hidden there.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ViewMultiPagerAttr);
        mShowIndicator = arr.getBoolean(R.styleable.ViewMultiPagerAttr_showIndicator, true);
        arr.recycle();
        init();
    }

    public ViewMultiPager(Context context) {
        super(context);
        init();
    }

    /**
     * Holds the view weakly so a pending delayed post does not keep a detached view alive.
     */
    static class MyCycleTask implements Runnable {

        private WeakReference<ViewMultiPager> mPager;

        public MyCycleTask(ViewMultiPager pager) {
            mPager = new WeakReference<ViewMultiPager>(pager);
        }

        @Override
        public void run() {
            if (mPager.get() != null) {
                mPager.get().doCycleTask();
            }
        }
    }

    /**
     * Moves one page forward, e.g. from item 2 to 3, then reposts itself. A failing setCurrentItem
     * is only logged, and the next post still happens.
     */
    private void doCycleTask() {
        if (mPager != null && isActivity) {
            int currentPage = mPager.getCurrentItem();
            int targetPage = currentPage + 1;
            try {
                mPager.setCurrentItem(targetPage);
            } catch (Exception e) {
                MLog.error("auto banner", "page %d e:%s", targetPage, e);
            }
            autoRunHandler.postDelayed(cycleTask, runInternal);
        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the layout to this view so the lookups below find its children; it must contain
        // a LoopViewPager and a CirclePageIndicator with these ids.
        inflater.inflate(R.layout.list_item_game_voice_banner, this, true);
        mPager = (LoopViewPager) findViewById(R.id.content_viewpager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // Page events reach the outside listener through the indicator, so the listener survives
        // setPager rebinding the indicator.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) mListener.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null)
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) mListener.onPageSelected(position);
            }
        });

        if (mShowIndicator) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // pause auto run while touched, resume on release
        if ((event.getAction() == MotionEvent.ACTION_UP) || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isAutoRun) {
                startAutoRun(runInternal);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isAutoRun) {
                stopAutoRun();
            }
        }
        // Always delegates, so children still receive every event whatever the auto-run state.
        return super.dispatchTouchEvent(event);
    }

    public void enableScroll(boolean enable) {
        mPager.setCanScroll(enable);
    }

    /**
     * False until setPager has created an adapter; equality rules are those of isEquals.
     */
    public boolean isSameData(List<T> list) {
        if (mAdapter != null) {
            return mAdapter.isSameData(list);
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending post, including cycleTask. isAutoRunning stays as it was, and
        // startAutoRun copes with that by stopping first.
        autoRunHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Exceptions from the default handling are swallowed and false is always returned, so this
        // layout never intercepts and children handle gestures.
        try {
            super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false, so this layout never consumes touches itself.
        try {
            super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public void setAutoRun(boolean run) {
        isAutoRun = run;
    }

    /**
     * No-op before setPager. Cancels the pending advance before swapping entries so no advance
     * runs mid-rebuild. The offscreen limit counts entries, not pages: 5 entries give 7. Auto-run
     * resumes only if isAutoRun.
     */
    public ViewMultiPager setData(List<T> list) {
        if (mAdapter != null) {
            autoRunHandler.removeCallbacks(cycleTask);

            mAdapter.setEntries(list);
            mPager.setOffscreenPageLimit(FP.size(list) + 2);
            mPager.notifyDataChange();

            if (isAutoRun) {
                startAutoRun(runInternal);
            }
        }
        return this;
    }

    public void setIndicatorFillColor(int color) {
        if (mIndicator != null) {
            // The argument is a color resource id resolved through Resources, not an ARGB value;
            // an unknown id throws Resources.NotFoundException.
            mIndicator.setFillColor(getContext().getResources().getColor(color));
        }
    }

    public void setIndicatorPageColor(int color) {
        if (mIndicator != null) {
            mIndicator.setPageColor(getContext().getResources().getColor(color));
        }
    }

    public void setOnPageChangedListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public ViewMultiPager setPager(PagerHolderFactory factory, List<T> list) {
        // One entry per page.
        return setPager(factory, list, 1);
    }

    public void setShowIndicator(boolean show) {
        mShowIndicator = show;
        if (mShowIndicator) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
    }

    /**
     * Stops any earlier run first, and removes the task again, so at most one cycleTask is
     * pending. Sets isAutoRun, so later touch releases also resume the run.
     */
    public void startAutoRun(long internal) {
        if (isAutoRunning) {
            stopAutoRun();
        }
        runInternal = internal;
        isAutoRun = true;
        isAutoRunning = true;
        autoRunHandler.removeCallbacks(cycleTask);
        autoRunHandler.postDelayed(cycleTask, runInternal);
    }

    /**
     * Leaves isAutoRun set, so the next touch release restarts the run; call setAutoRun(false) to
     * prevent that.
     */
    public void stopAutoRun() {
        isAutoRunning = false;
        autoRunHandler.removeCallbacks(cycleTask);
    }

    /**
     * Replaces the adapter and binds the indicator at page 0. pageSize must be positive, because
     * getCount divides by it. Sets no offscreen limit and starts no auto-run; setData and
     * startAutoRun do those.
     */
    public ViewMultiPager setPager(PagerHolderFactory factory, List<T> list, int pageSize) {
        mAdapter = new MultiPagerAdapter(factory, list, pageSize);
        mPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mPager, 0);
        return this;
    }

    /**
     * Each pager page is a group view holding pagerSize holder-built children that show
     * consecutive entries.
     */
    private class MultiPagerAdapter extends PagerAdapter {

        private List<View> groupViews = new ArrayList();
        private LayoutInflater layoutInflater;
        private List<T> entries;
        private PagerHolderFactory<T> pagerHolderFactory;
        private int pagerSize = 1;

        MultiPagerAdapter(PagerHolderFactory<T> factory, List<T> list, int pageSize) {
            layoutInflater = LayoutInflater.from(getContext());
            entries = list;
            pagerSize = pageSize;
            pagerHolderFactory = factory;
            layoutGroupViews();
        }

        /**
         * Null for blank entries, and instantiateItem then adds nothing. Inflation uses no parent,
         * so the group is not yet attached.
         */
        private View createGroupView(int position) {
            if (BlankUtil.isBlank(entries)) {
                return null;
            }
            ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.layout_multi_viewpager_item, null);
            fillGroupView(viewGroup, position);
            return viewGroup;
        }

        /**
         * Always builds pagerSize children and hides them all, then shows and binds only those
         * that have an entry. Example: 5 entries, pagerSize 2, position 2 gives startIndex 4 and
         * lastIndex 5, so only child 0 is bound with entry 4. Child 1 stays INVISIBLE and still
         * takes its space.
         */
        private void fillGroupView(ViewGroup viewGroup, int position) {
            List<View> childViews = new ArrayList<View>();
            List<IPagerHolder<T>> holders = new ArrayList<IPagerHolder<T>>();

            // Clears earlier children so filling a group twice does not stack views.
            viewGroup.removeAllViews();

            for (int i = 0; i < pagerSize; i++) {
                IPagerHolder<T> holder = pagerHolderFactory.createHolder();
                View childView = holder.createView(getContext());
                viewGroup.addView(childView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                childView.setVisibility(INVISIBLE);
                childViews.add(childView);
                holders.add(holder);
            }

            int startIndex = position * pagerSize;
            int lastIndex = (position + 1) * pagerSize - 1;
            int total = entries.size();

            for (int i = startIndex; i < total && i <= lastIndex; i++) {
                int index = i - startIndex;
                childViews.get(index).setVisibility(VISIBLE);
                holders.get(index).applyView(getContext(), i, entries.get(i));
            }
        }

        /**
         * Blank s matches only blank t. Otherwise sizes must match and elements must be equal in
         * order. A null at any index makes the lists unequal, even when both hold null there.
         */
        private boolean isEquals(List<T> s, List<T> t) {

            if (BlankUtil.isBlank(s)) {
                return BlankUtil.isBlank(t);
            }
            int length = s.size();

            if (t == null || length != t.size()) {
                return false;
            }

            for (int i = 0; i < length; i++) {
                if (s.get(i) == null) {
                    return false;
                }
                if (t.get(i) == null) {
                    return false;
                }
                if (!s.get(i).equals(t.get(i))) {
                    return false;
                }
            }

            return true;
        }

        private void layoutGroupViews() {
            // Builds one group view per page in order, then tells the pager the data changed.
            groupViews.clear();
            int size = getCount();
            for (int i = 0; i < size; i++) {
                groupViews.add(i, createGroupView(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            // Ceiling division: 5 entries with pagerSize 2 give 2 remainder 1, so 3 pages; 4
            // entries give exactly 2.
            if (!BlankUtil.isBlank(entries)) {
                int size = entries.size();
                if (size % pagerSize == 0) {
                    return size / pagerSize;
                }
                return size / pagerSize + 1;
            }
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page stale, so notifyDataSetChanged makes the pager destroy and rebuild
            // all pages with the new entries.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a fresh group on each call rather than reusing one, so bound data always
            // reflects the current entries.
            View view = createGroupView(position);
            if (view != null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public boolean isSameData(List<T> list) {
            return isEquals(entries, list);
        }

        /**
         * Keeps the caller's list reference and rebuilds the group views at once.
         */
        public void setEntries(List<T> list) {
            entries = list;
            layoutGroupViews();
        }
    }
}
