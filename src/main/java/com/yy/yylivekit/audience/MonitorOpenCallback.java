/*
 * Handles a successful monitor open. It clears the retry flag and then either reports a channel
 * reset, when no video, no audio and no type-3 group is cached, or reports a copy of the latest
 * stream statistics and queues a task that adds every player-facing stream.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.CollectionUtils;
import com.duowan.mobile.utils.YYSdkLogger;

import java.util.HashMap;

class MonitorOpenCallback implements StreamsMonitor.OpenCallback {

    final AudienceManager audience;

    MonitorOpenCallback(AudienceManager audience) {
        this.audience = audience;
    }

    @Override
    public void onOpened() {
        YYSdkLogger.info("YLK", "onStreamsMonitorOpenSuccess");
        audience.retryPending = false;
        if (CollectionUtils.isEmpty(audience.videoSet)
                && CollectionUtils.isEmpty(audience.audioSet)) {
            // Example: with empty video and audio sets but one type-3 group, the reset is skipped
            // and the subscribe task is still queued.
            if (!audience.hasType3Group(audience.groupSet)) {
                audience.getEventHandler().onChannelReset();
                return;
            }
        }

        audience.getEventHandler().onStreamStatsUpdate(audience.streamStats == null ? new HashMap<>() : new HashMap<>(audience.streamStats));
        audience.taskQueue.attach(new SubscribeAllTask(this));
    }
}
