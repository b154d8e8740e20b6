/*
 * Visitor that adds the video, audio and group sets captured at construction to the visited
 * player's stream sink. It holds them by reference rather than copying them.
 */
package com.yy.yylivekit.audience;

import java.util.Set;

class PlayerAddTask implements AbstractPlayer.Visitor {

    final PlayerFactoryStub owner;
    final Set videoSet;
    final Set audioSet;
    final Set groupSet;

    PlayerAddTask(PlayerFactoryStub owner, Set videoSet, Set audioSet, Set groupSet) {
        this.owner = owner;
        this.videoSet = videoSet;
        this.audioSet = audioSet;
        this.groupSet = groupSet;
    }

    @Override
    public void visit(StreamInfoSink streamInfoSink) {
        streamInfoSink.addStreams(videoSet, audioSet, groupSet);
    }
}
