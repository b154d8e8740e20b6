package com.test;

import android.view.View;

/** Stops sending entrance shows. */
class StopEnterShowClickListener implements View.OnClickListener {
    final TestSendGifFragment fragment;

    StopEnterShowClickListener(TestSendGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stopSendingEnterShow();
    }
}
