/*
 * Tracks which tab in a list is selected. setTabItems and setDefaultIndex revert every tab and
 * then select the default one. selectTab marks the new tab and reverts the previous one. Index
 * checks throw NullPointerException when no items are set or the index is out of range.
 */
package com.yy.mobile.ui.widget.outline;

import java.util.Arrays;
import java.util.List;

/**
 * 切换控制的TAB
 */
public class TabSwitchController {

    /**
     * 默认显示的的位置,不能大于item
     */
    private int defaultIndex = 0;
    /**
     * Fixed-size list backed by the given array; revertAll skips null entries.
     */
    private List<TabItem> tabItems;
    /**
     * 当前选中的TAB
     */
    private int currentIndex;

    /**
     * Throws when items are not set yet or when index is outside 0 to size-1.
     */
    private void checkIndex(int index) {
        if (tabItems == null) {
            throw new NullPointerException("必须要先设置TabItems");
        }
        if (index < 0 || index >= tabItems.size()) {
            throw new NullPointerException("index 必须>= 0并且小于tabItem个数");
        }
    }

    private void revertAll() {
        for (TabItem item : tabItems) {
            if (item == null) {
                continue;
            }
            item.revert();
        }
    }

    /**
     * 无动画的切换
     *
     * @param index 切换到该位置
     */
    public TabSwitchController selectTab(final int index) {
        checkIndex(index);
        TabItem selectedItem = tabItems.get(index);
        selectedItem.setSelected();
        // currentIndex starts at 0. Reselecting the current tab calls setSelected again but
        // reverts nothing.
        if (index != currentIndex) {
            TabItem lastItem = tabItems.get(currentIndex);
            lastItem.revert();
            currentIndex = index;
        }
        return this;
    }

    /**
     * 初始化显示的item
     *
     * @param index 必须 0<=index<itemCount
     */
    public TabSwitchController setDefaultIndex(int index) {
        checkIndex(index);
        defaultIndex = index;
        // Reverting all tabs first clears any selection left from before, even if currentIndex
        // does not point to it.
        revertAll();
        selectTab(defaultIndex);
        return this;
    }

    public TabSwitchController setTabItems(TabItem[] items) {
        tabItems = Arrays.asList(items);
        revertAll();
        selectTab(defaultIndex);
        return this;
    }
}
