/*
 * Applies one stream-set diff, built in StreamsMonitorListener from SetDiffer.diff(old baseline,
 * new set), to a player's sink. It removes each triple's first slot, adds each triple's third
 * slot, and then passes the video triple's second slot to addVideos. The audio and group second
 * slots are not applied.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.utils.ValueTriple;

import java.util.Set;

class StreamDiffApplier implements PlayerController.PlayerAttachListener {

    final StreamsMonitorListener monitorListener;
    final ValueTriple videoDiff;
    final ValueTriple audioDiff;
    final ValueTriple groupDiff;

    StreamDiffApplier(StreamsMonitorListener monitorListener, ValueTriple videoDiff, ValueTriple audioDiff, ValueTriple groupDiff) {
        this.monitorListener = monitorListener;
        this.videoDiff = videoDiff;
        this.audioDiff = audioDiff;
        this.groupDiff = groupDiff;
    }

    @Override
    public void accept(StreamInfoSink streamInfoSink) {
        streamInfoSink.removeStreams((Set) videoDiff.first,
                (Set) audioDiff.first,
                (Set) groupDiff.first);
        streamInfoSink.addStreams((Set) videoDiff.third,
                (Set) audioDiff.third,
                (Set) groupDiff.third);
        streamInfoSink.addVideos((Set) videoDiff.second);
    }
}
