/*
 * Turns plain clicks on one view into double-click events: the constructor makes itself the view's
 * click listener, and onClick compares each click's time with the stored one.
 */
package com.yy.mobile.ui.qrcode;

import android.view.View;

/**
 * 双击侦测器
 *
 */
public class DoubleClickDetector implements View.OnClickListener {
    private long mLastClickTimestamp = 0L;
    private OnDoubleClickListener mDoubleClickListener;

    public DoubleClickDetector(View target, OnDoubleClickListener doubleClickListener) {
        mDoubleClickListener = doubleClickListener;
        target.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        long currentTimestamp = System.currentTimeMillis();

        // A gap under 500 ms completes a pair; e.g. clicks at 1000 and 1300 fire once, and
        // resetting to 0 makes a click at 1600 start a new pair rather than fire again.
        if (currentTimestamp - mLastClickTimestamp < 500) {
            if (mDoubleClickListener != null) {
                mDoubleClickListener.onDoubleClick(v);
            }
            mLastClickTimestamp = 0L;
        } else {
            mLastClickTimestamp = currentTimestamp;
        }
    }

    interface OnDoubleClickListener {
        void onDoubleClick(View v);
    }

}
