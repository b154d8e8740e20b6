/*
 * Implements VideoStatsListener with empty start, stop and stall callbacks, so these stream events
 * are accepted and dropped; it only stores the player passed in.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.VideoInfo;

class NoOpVideoEventListener implements VideoStatsListener {

    final AbstractPlayer owner;

    NoOpVideoEventListener(AbstractPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStart(VideoInfo videoInfo, long version) {

    }

    @Override
    public void onVideoStop(VideoInfo videoInfo, long version) {

    }

    @Override
    public void onVideoStall(VideoInfo videoInfo, long version) {

    }
}
