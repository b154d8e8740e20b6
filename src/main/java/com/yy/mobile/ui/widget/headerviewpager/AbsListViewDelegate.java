package com.yy.mobile.ui.widget.headerviewpager;

/**
 * The ViewDelegate of a page whose scrolling view is a list (an AbsListView).
 */
public class AbsListViewDelegate implements ViewDelegate {
}
