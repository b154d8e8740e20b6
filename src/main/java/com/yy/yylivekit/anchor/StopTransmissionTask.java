/*
 * Cleanup step registered by startPublish; running it calls stopTransmission, which stops the
 * enabled media and sets the publisher to Idle.
 */
package com.yy.yylivekit.anchor;

class StopTransmissionTask implements Runnable {

    final PublisherLiveMetaCallback publisher;

    StopTransmissionTask(PublisherLiveMetaCallback publisher) {
        this.publisher = publisher;
    }

    @Override
    public void run() {
        publisher.stopTransmission();
    }

}
