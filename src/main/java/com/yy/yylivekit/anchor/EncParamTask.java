/*
 * Runnable posted by CameraEventRelay that passes an encoder parameter string to the publisher's
 * listener on the main thread.
 */
package com.yy.yylivekit.anchor;

class EncParamTask implements Runnable {

    final CameraEventRelay owner;
    final String encParam;

    EncParamTask(CameraEventRelay owner, String encParam) {
        this.owner = owner;
        this.encParam = encParam;
    }

    @Override
    public void run() {
        owner.publisher.listener.onEncodeEncParam(encParam);
    }
}
