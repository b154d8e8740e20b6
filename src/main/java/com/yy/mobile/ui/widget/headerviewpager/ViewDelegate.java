package com.yy.mobile.ui.widget.headerviewpager;

/**
 * The helper a header view pager keeps for a page's scrolling view (see ScrollableListener).
 */
public interface ViewDelegate {
}
