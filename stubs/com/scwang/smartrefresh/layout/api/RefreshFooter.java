/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by a registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
