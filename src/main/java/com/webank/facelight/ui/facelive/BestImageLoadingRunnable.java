/*
 * Posted by onError when no best image exists. It shows the fragment's loading arc, resets it to
 * zero progress and starts it with 1000 and a listener that fails on timeout.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

class BestImageLoadingRunnable implements Runnable {
    final LightDiffUploadListener listener;

    BestImageLoadingRunnable(LightDiffUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadingView.setVisibility(View.VISIBLE);
        listener.fragment.loadingView.setProgress(0.0f);
        listener.fragment.loadingView.startLoading(1000, new BestImageLoadingListener(this));
    }
}
