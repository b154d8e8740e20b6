/*
 * Visitor that adds only the captured video set to a player's sink, leaving audio and groups
 * unchanged.
 */
package com.yy.yylivekit.audience;

import java.util.Set;

class PlayerVideoAddTask implements AbstractPlayer.Visitor {

    final PlayerFactoryStub owner;
    final Set videoSet;

    PlayerVideoAddTask(PlayerFactoryStub owner, Set videoSet) {
        this.owner = owner;
        this.videoSet = videoSet;
    }

    @Override
    public void visit(StreamInfoSink streamInfoSink) {
        streamInfoSink.addVideos(videoSet);
    }
}
