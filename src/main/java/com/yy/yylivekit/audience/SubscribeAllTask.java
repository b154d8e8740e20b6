/*
 * Attach listener queued after the monitor opens. It adds the manager's player-facing video, audio
 * and group sets to the sink, reading them when accept runs rather than when the task is built.
 */
package com.yy.yylivekit.audience;

class SubscribeAllTask implements PlayerController.PlayerAttachListener {

    final MonitorOpenCallback owner;

    SubscribeAllTask(MonitorOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void accept(StreamInfoSink streamInfoSink) {
        streamInfoSink.addStreams(owner.audience.videoInfos, this.owner.audience.audioInfos, this.owner.audience.groupInfos);
    }
}
