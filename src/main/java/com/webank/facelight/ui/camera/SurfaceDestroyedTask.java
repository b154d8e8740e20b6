package com.webank.facelight.ui.camera;

/** Closes the camera on the camera thread when the preview surface goes away. */
class SurfaceDestroyedTask implements Runnable {
    final CameraPreview preview;

    SurfaceDestroyedTask(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        preview.closeCamera();
    }
}
