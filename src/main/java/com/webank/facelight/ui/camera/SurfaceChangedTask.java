package com.webank.facelight.ui.camera;

import android.view.SurfaceHolder;

/** Starts the preview on the camera thread once the surface has its size. */
class SurfaceChangedTask implements Runnable {
    final CameraPreview preview;
    final SurfaceHolder holder;

    SurfaceChangedTask(CameraPreview preview, SurfaceHolder holder) {
        this.preview = preview;
        this.holder = holder;
    }

    @Override
    public void run() {
        CameraPreview.runStartPreview(preview, holder);
    }
}
