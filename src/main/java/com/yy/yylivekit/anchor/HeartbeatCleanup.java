package com.yy.yylivekit.anchor;

/**
 * Queued cleanup step that stops the publisher's heartbeats.
 */
class HeartbeatCleanup implements Runnable {

    final AnchorPublishHandler owner;

    HeartbeatCleanup(AnchorPublishHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.stopHeartbeat();
    }
}
