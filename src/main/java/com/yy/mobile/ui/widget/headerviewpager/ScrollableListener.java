package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

/**
 * A page of a header view pager: the view that scrolls under the header, and the delegate that
 * tells about its scrolling.
 */
public interface ScrollableListener {
    View getDelegateView();

    ViewDelegate getViewDelegate();
}
