/*
 * Posted by onError whenever the light-diff type is not "2". It shows the loading arc at zero
 * progress and starts it with ErrorLoadingListener to handle the timeout.
 */
package com.webank.facelight.ui.facelive;

import android.view.View;

class ErrorLoadingRunnable implements Runnable {
    final LightDiffUploadListener listener;

    ErrorLoadingRunnable(LightDiffUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.loadingView.setVisibility(View.VISIBLE);
        listener.fragment.loadingView.setProgress(0.0f);
        listener.fragment.loadingView.startLoading(1000, new ErrorLoadingListener(this));
    }
}
