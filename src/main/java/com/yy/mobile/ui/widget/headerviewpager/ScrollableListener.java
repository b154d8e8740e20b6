package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

/**
 * A page of a header view pager: it names its scrolling view and the delegate for that view.
 */
public interface ScrollableListener {
    View getDelegateView();

    ViewDelegate getViewDelegate();
}
