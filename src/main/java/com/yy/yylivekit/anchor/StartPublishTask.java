/*
 * Cleanup step registered by PublisherLiveMetaCallback.onLiveMeta; running it calls stopStream on
 * the publisher.
 */
package com.yy.yylivekit.anchor;

class StartPublishTask implements Runnable {

    final PublisherLiveMetaCallback publisher;

    StartPublishTask(PublisherLiveMetaCallback publisher) {
        this.publisher = publisher;
    }

    @Override
    public void run() {
        publisher.publisher.stopStream();
    }
}
