/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by a registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer may ask of its refresh layout. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
