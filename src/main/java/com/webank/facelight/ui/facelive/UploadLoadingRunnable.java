/*
 * Posted by onUpload when no best image exists. It shows the fragment's loading arc, resets it to
 * zero progress, and starts it with 1000 and an UploadLoadingListener that fails on timeout.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

class UploadLoadingRunnable implements Runnable {
    final LightDiffUploadListener uploadListener;

    UploadLoadingRunnable(LightDiffUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void run() {
        uploadListener.fragment.loadingView.setVisibility(View.VISIBLE);
        uploadListener.fragment.loadingView.setProgress(0.0f);
        uploadListener.fragment.loadingView.startLoading(1000, new UploadLoadingListener(this));
    }
}
