package com.yy.yylivekit.anchor;

/**
 * Delivers an encoder config change (its new size) to the publisher's listener, which is read when
 * the task runs.
 */
class ConfigChangeTask implements Runnable {

    final CameraEventRelay owner;
    final int width;
    final int height;

    ConfigChangeTask(CameraEventRelay owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        owner.publisher.listener.onVideoSizeChanged(width, height);
    }
}
