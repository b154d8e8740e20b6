package com.webank.facelight.ui.camera;

/** Opens the camera on the camera thread once the preview surface exists. */
class SurfaceCreatedTask implements Runnable {
    final CameraPreview preview;

    SurfaceCreatedTask(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        preview.openCamera();
    }
}
