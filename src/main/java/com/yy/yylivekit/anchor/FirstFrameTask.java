/*
 * Posted by CameraEventRelay when the encoder emits its first frame; tells the publisher's
 * listener the encoder has started.
 */
package com.yy.yylivekit.anchor;

class FirstFrameTask implements Runnable {

    final CameraEventRelay owner;

    FirstFrameTask(CameraEventRelay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.publisher.listener.onEncoderStart();
    }
}
