/*
 * Cleanup task that, under the manager lock, queues removal of a copy of the player-facing stream
 * sets. It then closes the streams monitor and clears the manager's reference, which lets a later
 * startStreams pass its assertion that no monitor is open.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Set;

class TeardownMonitorTask implements Runnable {

    final AudienceManager audience;

    TeardownMonitorTask(AudienceManager audience) {
        this.audience = audience;
    }

    @Override
    public void run() {

        synchronized (audience.lock) {

            // Copies are taken inside the lock, so a concurrent diff cannot replace the baselines
            // halfway through the snapshot, and the applier later works on sets that nothing else
            // changes.
            Set<VideoInfo> videoProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(audience.videoInfos);
            Set<AudioInfo> audioProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(audience.audioInfos);
            Set<GroupInfo> groupInfoProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyGroupInfos(audience.groupInfos);

            audience.taskQueue.attach(new StreamSetApplier(this, videoProcessSet, audioProcessSet, groupInfoProcessSet));
        }

        // The monitor is closed after the removal is queued, so players drop their streams even
        // though no further updates will arrive.
        if (audience.streamsMonitor != null) {
            audience.streamsMonitor.close();
            audience.streamsMonitor = null;
        }
    }
}
