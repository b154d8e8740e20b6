/*
 * When the arc started by DiffLoadingRunnable times out, sends the fragment to the failure result
 * page with the native-process error domain.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.component.ArcLoadingView;

class DiffLoadingListener implements ArcLoadingView.ArcLoadingListener {
    final DiffLoadingRunnable starter;

    DiffLoadingListener(DiffLoadingRunnable starter) {
        this.starter = starter;
    }

    @Override
    public void onLoadingTimeout() {
        starter.listener.fragment.failToResultPage("WBFaceErrorDomainNativeProcess");
    }
}
