package com.yy.yylivekit.anchor;

import com.yy.yylivekit.trigger.PeriodicJob;

/**
 * Lets the heartbeat job fire only while the publisher is publishing.
 */
class HeartbeatCondition implements PeriodicJob.JobCondition {

    final AnchorPublishHandler owner;

    HeartbeatCondition(AnchorPublishHandler owner) {
        this.owner = owner;
    }

    @Override
    public Boolean shouldFire() {
        return owner.publisher.state == Publisher.State.Publishing;
    }
}
