/*
 * Row of tabs that turns clicks into tab switches and shows tips on tabs. Tabs come either from
 * addItem calls followed by commitAdd, or from XML children through initLayoutChild. Each tab gets
 * its position as its view tag, equal layout weight and one shared click listener. commitAdd hands
 * the tab list to TabSwitchController, which selects index 0, and to TabTipController for tips. A
 * time window splits clicks into single and double: a single click notifies the OnSelectedListener
 * and switches tabs, and a double click reports onDoubleClick only for the selected tab.
 */
package com.yy.mobile.ui.widget.outline;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.aop.click.DoNotHookClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹各个tab的切换与提示控制容器
 */
public class TabContainer extends LinearLayout {

    /**
     * 默认的界面
     */
    private final int mDefaultIndex = 0;
    /**
     * Count stored by showTip(index, imCount); an imCount of -1 replays this value instead of
     * replacing it.
     */
    private int lastImCount = 0;
    /**
     * Tabs in the order they were added; a tab's position here equals the Integer stored as its
     * tag.
     */
    private List<View> childTabs;
    /**
     * 用于切换的控制器
     */
    private TabSwitchController mSwitchController;
    /**
     * 用于tab展示提示控制器控制
     */
    private TabTipController mTipController;
    /**
     * One shared params object with weight 1, so every tab gets an equal share of the space along
     * the layout's orientation.
     */
    private LinearLayout.LayoutParams tabLayoutParams;
    private OnSelectedListener mListener;
    private DoubleClickListener mClickListener;
    /**
     * Stays -1 until the first selectTab or click, even though commitAdd already shows tab 0; it
     * is passed as lastIndex to onSelected.
     */
    private int lastIndex = -1;

    public TabContainer(Context context) {
        super(context);
        init();
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClickListener = new DoubleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // With no listener set, clicks do nothing at all, including switching tabs.
                if (mListener == null) {
                    return;
                }
                // Only TabItem views switch tabs; other clickable children from initLayoutChild
                // share this listener but are ignored here.
                if (v instanceof TabItem) {
                    Object o = v.getTag();
                    if (o != null) {
                        // The listener runs before the switch, so it sees the old lastIndex.
                        int index = (Integer) o;
                        mListener.onSelected(index, lastIndex);
                        mSwitchController.selectTab(index);
                        lastIndex = index;
                    }
                }
            }

            @Override
            public void onDoubleClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (v instanceof TabItem) {
                    Object o = v.getTag();
                    if (o != null) {
                        int index = (Integer) o;
                        // The first click of a pair already selected the tab as a single click.
                        // Example: tap tab 2 at 0ms, which selects it and sets lastIndex to 2; tap
                        // again at 200ms, and onDoubleClick(2) fires.
                        if (index == lastIndex) {
                            mListener.onDoubleClick(index);
                        }
                    }
                }
            }
        };
        mSwitchController = new TabSwitchController();
        mTipController = new TabTipController();
        childTabs = new ArrayList<>();
        tabLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
    }

    /**
     * Detaches the view from any previous parent first, because a view can have only one parent.
     */
    public TabContainer addItem(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        addView(view);
        view.setLayoutParams(tabLayoutParams);
        view.setOnClickListener(mClickListener);
        addItemAndSetIndex(view);
        return this;
    }

    private void addItemAndSetIndex(View view) {
        childTabs.add(view);
        int childIndex = childTabs.size() - 1;
        view.setTag(childIndex);
    }

    /**
     * Call after the last addItem. With no tabs, the index check in TabSwitchController throws.
     */
    public void commitAdd() {
        mSwitchController.setTabItems(childTabs.toArray(new TabItem[childTabs.size()]))
                .setDefaultIndex(mDefaultIndex);
        initTabItemTips();
    }

    private void initTabItemTips() {
        // One slot per tab, null for tabs that are not TabItemTip, so tip indexes match tab
        // indexes.
        List<TabItemTip> tabItemTips = new ArrayList<>(childTabs.size());
        for (View tab : childTabs) {
            if (tab instanceof TabItemTip) {
                tabItemTips.add((TabItemTip) tab);
            } else {
                tabItemTips.add(null);
            }
            mTipController.setTabItems(tabItemTips);
        }
    }

    public int getDefaultIndex() {
        return mDefaultIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * 隐藏各个的TAb上的提示
     */
    public void hideTip(int index) {
        mTipController.hideTip(index);
    }

    /**
     * For XML children, each child gets the shared params and the value 100L under the
     * view_click_time_interval tag key. Only TabItem children are indexed into childTabs, and
     * commitAdd runs only when the container has at least one child.
     */
    public void initLayoutChild() {
        int index = getChildCount();
        for (int i = 0; i < index; i++) {
            View view = getChildAt(i);
            view.setLayoutParams(tabLayoutParams);
            if (view instanceof TabItem) {
                view.setOnClickListener(mClickListener);
                addItemAndSetIndex(view);
            } else if (view.isClickable()) {
                view.setOnClickListener(mClickListener);
            }
            view.setTag(R.id.view_click_time_interval, 100L);
        }
        if (index > 0) {
            commitAdd();
        }
    }

    /**
     * 直接选中指定的tab
     */
    public void selectTab(int index) {
        // Switches tabs without a click, but still notifies the listener first, just as a single
        // click does.
        if (mListener != null) {
            mListener.onSelected(index, lastIndex);
        }
        mSwitchController.selectTab(index);
        lastIndex = index;
    }

    public TabContainer setListener(OnSelectedListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 显示指定tab的提示
     */
    public void showTip(int index) {
        mTipController.showTip(index);
    }


    /**
     * Example: showTip(1, 5) shows 5 and stores 5; a later showTip(2, -1) shows 5 on tab 2.
     */
    public void showTip(int index, int imCount) {
        if (imCount == -1) {
            mTipController.showTip(index, lastImCount);
            return;
        }
        mTipController.showTip(index, imCount);
        lastImCount = imCount;
    }


    public interface OnSelectedListener {

        /**
         * 点击后回调
         *
         * @param newIndex  新的TAB
         * @param lastIndex 上一个
         */
        void onSelected(int newIndex, int lastIndex);

        void onDoubleClick(int index);
    }

    /**
     * 处理双击事件
     */
    public abstract class DoubleClickListener implements View.OnClickListener {

        /**
         * Window in milliseconds on the uptime clock.
         */
        private static final long DOUBLE_CLICK_TIME_DELTA = 380;
        long lastClickTime = 0;
        @Override
        @DoNotHookClick
        public void onClick(View v) {
            long clickTime = SystemClock.uptimeMillis();
            // The whole container shares one listener, so two quick taps on different tabs also
            // count as a double click. Resetting lastClickTime to 0 makes a third quick tap a
            // single click again.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                lastClickTime = 0;
            } else {
                onSingleClick(v);
                lastClickTime = clickTime;
            }
        }

        public abstract void onDoubleClick(View view);

        public abstract void onSingleClick(View view);
    }
}
