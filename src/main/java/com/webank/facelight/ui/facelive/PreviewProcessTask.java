/*
 * Sends one preview frame to the fragment for detection on a background thread, then may return a
 * buffer to the camera.
 */
package com.webank.facelight.ui.facelive;

import android.hardware.Camera;

import com.webank.facelight.config.FaceVerifyConfig;

class PreviewProcessTask implements Runnable {
    final PreviewFrameCallback parent;
    final byte[] frame;
    final Camera camera;

    PreviewProcessTask(PreviewFrameCallback cb, byte[] data, Camera cm) {
        parent = cb;
        frame = data;
        camera = cm;
    }


    @Override
    public void run() {
        parent.parent.sendFrame(frame, camera);

        // A callback buffer goes back to the camera only in MediaCodec mode, and only after the
        // frame has been sent.
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            //Addbuffer
            camera.addCallbackBuffer(parent.parent.detectController.getCallbackBuffer());
        }
    }
}
