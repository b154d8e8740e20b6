/*
 * Posted by onError for light-diff type "2" when the code is outside the four that allow upload.
 * It shows the loading arc at zero progress and starts it with DiffLoadingListener.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

class DiffLoadingRunnable implements Runnable {
    final LightDiffUploadListener listener;

    DiffLoadingRunnable(LightDiffUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadingView.setVisibility(View.VISIBLE);
        listener.fragment.loadingView.setProgress(0.0f);
        listener.fragment.loadingView.startLoading(1000, new DiffLoadingListener(this));
    }
}
