package com.yy.mobile.ui.widget.headerviewpager;

/**
 * The ViewDelegate of pages whose scrolling view is an AbsListView (a ListView or GridView).
 */
public class AbsListViewDelegate implements ViewDelegate {
}
