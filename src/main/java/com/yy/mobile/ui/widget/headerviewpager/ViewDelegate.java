package com.yy.mobile.ui.widget.headerviewpager;

/**
 * Tells a header view pager about the scrolling of a page's view; one kind per view type.
 */
public interface ViewDelegate {
}
