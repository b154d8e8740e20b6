package com.yy.mobile.ui.home;

/**
 * A view or panel that takes the back press while it is on top of its screen's listener stack.
 */
public interface BackHandledListener {
    void onBackPressed();
}
