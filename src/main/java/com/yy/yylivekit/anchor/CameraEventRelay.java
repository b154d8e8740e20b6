/*
 * Forwards camera encoder events to the publisher's listener, moving each one onto the main thread
 * inside a small Runnable. Each task reads the listener when it runs, not when the event arrives.
 */
package com.yy.yylivekit.anchor;

import com.yy.yylivekit.thread.MainThread;

class CameraEventRelay implements YLKCamera.CameraEventListener {

    final Publisher publisher;

    CameraEventRelay(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onEncodeConfigChanged(int width, int height) {
        MainThread.runOnMainThread(new ConfigChangeTask(this, width, height));
    }

    @Override
    public void onEncodeEncParam(String param) {
        MainThread.runOnMainThread(new EncParamTask(this, param));
    }

    @Override
    public void onEncodeFirstFrame() {
        MainThread.runOnMainThread(new FirstFrameTask(this));
    }

    /**
     * Like onEncodeConfigChanged, this ends in the listener's onVideoSizeChanged.
     */
    @Override
    public void onEncodeResolution(int width, final int height) {
        MainThread.runOnMainThread(new ResolutionChangeTask(this, width, height));
    }
}
