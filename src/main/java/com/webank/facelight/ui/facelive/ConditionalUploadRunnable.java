/*
 * onError posts this for light-diff type "2" and the four listed codes once canStartLive allows
 * it, and it moves the verify status to UPLOAD.
 */
package com.webank.facelight.ui.facelive;

import com.webank.facelight.ui.FaceVerifyStatus.FaceVerifyPhase;

class ConditionalUploadRunnable implements Runnable {
    final LightDiffUploadListener listener;

    ConditionalUploadRunnable(LightDiffUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.faceVerifyStatus.setCurrentStep(FaceVerifyPhase.UPLOAD);
    }
}
