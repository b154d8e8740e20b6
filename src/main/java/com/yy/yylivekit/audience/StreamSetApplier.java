/*
 * Attach listener queued by TeardownMonitorTask. It removes a snapshot of the player-facing video,
 * audio and group sets from the sink, so players drop what the monitor had given them.
 */
package com.yy.yylivekit.audience;

import java.util.Set;

class StreamSetApplier implements PlayerController.PlayerAttachListener {

    final TeardownMonitorTask owner;
    final Set videoSet;
    final Set audioSet;
    final Set groupSet;

    StreamSetApplier(TeardownMonitorTask owner, Set videoSet, Set audioSet, Set groupSet) {
        this.owner = owner;
        this.videoSet = videoSet;
        this.audioSet = audioSet;
        this.groupSet = groupSet;
    }

    @Override
    public void accept(StreamInfoSink streamInfoSink) {
        streamInfoSink.removeStreams(videoSet, audioSet, groupSet);
    }
}
