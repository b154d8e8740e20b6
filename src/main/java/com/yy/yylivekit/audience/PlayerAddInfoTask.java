/*
 * Visitor that, when applied to a player's stream sink, logs and then adds the video, audio and
 * group sets captured at construction. It holds those sets by reference, so later changes to them
 * show up when it runs.
 */
package com.yy.yylivekit.audience;

import android.util.Log;

import java.util.Set;

class PlayerAddInfoTask implements AbstractPlayer.Visitor {

    final PlayerFactoryStub owner;
    final Set videoSet;
    final Set audioSet;
    final Set groupSet;

    PlayerAddInfoTask(PlayerFactoryStub owner, Set videoSet, Set audioSet, Set groupSet) {
        this.owner = owner;
        this.videoSet = videoSet;
        this.audioSet = audioSet;
        this.groupSet = groupSet;
    }

    @Override
    public void visit(StreamInfoSink streamInfoSink) {
        Log.d("PlayerFacotyStub", "didAddInfoSet to player");
        streamInfoSink.addStreams(videoSet, audioSet, groupSet);
    }
}
