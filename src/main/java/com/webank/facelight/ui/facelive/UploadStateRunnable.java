/*
 * After a successful capture, onUpload posts this once canStartLive allows it, and it switches the
 * verify status to UPLOAD on the UI thread.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.FaceVerifyStatus.FaceVerifyPhase;

class UploadStateRunnable implements Runnable {
    final LightDiffUploadListener listener;

    UploadStateRunnable(LightDiffUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.faceVerifyStatus.setCurrentStep(FaceVerifyPhase.UPLOAD);
    }
}
