/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by a registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
