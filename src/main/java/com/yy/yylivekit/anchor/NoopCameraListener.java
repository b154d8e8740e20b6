/*
 * Listener that ignores all four camera encoder events; each method body is empty.
 */
package com.yy.yylivekit.anchor;

class NoopCameraListener implements YLKCamera.CameraEventListener {

    final YLKCamera camera;

    NoopCameraListener(YLKCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onEncodeResolution(int w, int h) {

    }

    @Override
    public void onEncodeConfigChanged(int bitrate, int fps) {

    }

    @Override
    public void onEncodeFirstFrame() {

    }

    @Override
    public void onEncodeEncParam(String encParam) {

    }
}
