package com.yy.yylivekit.anchor;

import com.yy.yylivekit.Env;
import com.yy.yylivekit.trigger.PeriodicJob;

/**
 * Sends one heartbeat each time the job fires, with the video and audio flags fixed when the job
 * was built.
 */
class HeartbeatAction implements PeriodicJob.JobCallback {

    final AnchorPublishHandler owner;
    final boolean videoEnabled;
    final boolean audioEnabled;

    HeartbeatAction(AnchorPublishHandler owner, boolean videoEnabled, boolean audioEnabled) {
        this.owner = owner;
        this.videoEnabled = videoEnabled;
        this.audioEnabled = audioEnabled;
    }

    @Override
    public void onFire(PeriodicJob periodicJob, PeriodicJob.JobCompletion jobCompletion) {
        Publisher publisher = owner.publisher;
        owner.sendHeartbeat(videoEnabled, audioEnabled, publisher.audioToGroup, Env.getInstance().getBaseTime(), publisher.isSuperHighQualityAudio());
        jobCompletion.onComplete(periodicJob, true);
    }
}
