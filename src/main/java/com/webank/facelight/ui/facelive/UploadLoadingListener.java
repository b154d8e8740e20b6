/*
 * When the arc started by UploadLoadingRunnable times out, after onUpload found no best image,
 * sends the fragment to the failure result page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;

class UploadLoadingListener implements ArcLoadingView.ArcLoadingListener {
    final UploadLoadingRunnable runnable;

    UploadLoadingListener(UploadLoadingRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoadingTimeout() {
        runnable.uploadListener.fragment.failToResultPage("WBFaceErrorDomainNativeProcess");
    }
}
