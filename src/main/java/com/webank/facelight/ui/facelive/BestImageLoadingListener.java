/*
 * Ends the missing-best-image path of onError: when the arc started by BestImageLoadingRunnable
 * times out, the fragment goes to the failure result page.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;

class BestImageLoadingListener implements ArcLoadingView.ArcLoadingListener {
    final BestImageLoadingRunnable starter;

    BestImageLoadingListener(BestImageLoadingRunnable starter) {
        this.starter = starter;
    }

    @Override
    public void onLoadingTimeout() {
        starter.listener.fragment.failToResultPage("WBFaceErrorDomainNativeProcess");
    }
}
