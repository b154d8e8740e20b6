/*
 * Visitor that removes the captured video, audio and group sets from a player's sink. When the
 * owner's player is then empty, it terminates that player and reports its destruction through the
 * controller callback.
 */
package com.yy.yylivekit.audience;

import java.util.Set;

class PlayerRemoveTask implements AbstractPlayer.Visitor {

    final PlayerFactoryStub owner;
    final Set videoSet;
    final Set audioSet;
    final Set groupSet;

    PlayerRemoveTask(PlayerFactoryStub owner, Set videoSet, Set audioSet, Set groupSet) {
        this.owner = owner;
        this.videoSet = videoSet;
        this.audioSet = audioSet;
        this.groupSet = groupSet;
    }

    @Override
    public void visit(StreamInfoSink streamInfoSink) {
        streamInfoSink.removeStreams(videoSet, audioSet, groupSet);

        // The callback runs after terminate, so listener detachment in PlayerStateHandler happens
        // on an already terminated player.
        if (owner.controller.player.isEmpty()) {
            owner.controller.player.terminate();
            owner.controller.callback.onDestroyed(owner.controller.player);
        }
    }
}
