/*
 * Forwards show and hide requests for a tab index to that tab's TabItemTip, after checking the
 * index against the list from setTabItems.
 */
package com.yy.mobile.ui.widget.outline;

import java.util.List;

/**
 * 控制Tab上红点等提示
 */
public class TabTipController {

    private List<TabItemTip> tabItems;

    private void checkIndex(int index) {
        if (tabItems == null) {
            throw new NullPointerException("必须要TabItems非空");
        }
        if (index < 0 || index >= tabItems.size()) {
            throw new NullPointerException("index 必须>= 0并且小于tabItem个数");
        }
    }

    /**
     * 隐藏指定的位置的提示
     */
    public void hideTip(int index) {
        checkIndex(index);
        TabItemTip tabItemTip = tabItems.get(index);
        tabItemTip.hideTip();
    }

    public void setTabItems(List<TabItemTip> items) {
        // Keeps the given list itself; an entry is null where the tab has no tip support.
        tabItems = items;
    }

    public void showTip(int index, int imCount) {
        checkIndex(index);
        TabItemTip tabItemTip = tabItems.get(index);
        // The count goes to the tab unchanged; TabContainer has already replaced -1 with the
        // stored count.
        tabItemTip.showTip(imCount);
    }

    /**
     * 显示指定TAB的提示
     */
    public void showTip(int index) {
        checkIndex(index);
        TabItemTip tabItemTip = tabItems.get(index);
        tabItemTip.showTip();
    }
}
