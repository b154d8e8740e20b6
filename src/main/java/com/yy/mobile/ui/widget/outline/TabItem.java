/*
 * Tab that TabSwitchController selects with setSelected and deselects with revert.
 */
package com.yy.mobile.ui.widget.outline;

/**
 * 标识Tab的Item,可以切换
 */
public interface TabItem {

    void setSelected();

    void revert();
}
