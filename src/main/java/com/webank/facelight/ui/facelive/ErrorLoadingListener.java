/*
 * Timeout callback for the arc started by ErrorLoadingRunnable; on expiry the fragment goes to the
 * failure result page with the native-process error domain.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;

class ErrorLoadingListener implements ArcLoadingView.ArcLoadingListener {
    final ErrorLoadingRunnable starter;

    ErrorLoadingListener(ErrorLoadingRunnable starter) {
        this.starter = starter;
    }

    @Override
    public void onLoadingTimeout() {
        starter.listener.fragment.failToResultPage("WBFaceErrorDomainNativeProcess");
    }
}
