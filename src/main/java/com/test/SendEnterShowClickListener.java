package com.test;

import android.view.View;

/** Starts sending the loaded entrance shows one by one. */
class SendEnterShowClickListener implements View.OnClickListener {
    final TestSendGifFragment fragment;

    SendEnterShowClickListener(TestSendGifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startSendingEnterShow();
    }
}
