/*
 * Receives the reply to an UpdateStreamInfoOperation sent by StreamsMonitorCallback and applies it
 * to the monitor. The reply is applied only when the monitor still has a channel equal to the
 * reply's toChannel and is not Closed. Otherwise it is logged as an error and dropped, so a reply
 * for a channel the monitor has left never changes its streams.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.audience.services.UpdateStreamInfoOperation;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Map;
import java.util.Set;

class StreamInfoUpdateListener implements UpdateStreamInfoOperation.UpdateStreamInfoCallback {
    final StreamsMonitorCallback callback;

    StreamInfoUpdateListener(StreamsMonitorCallback owner) {
        callback = owner;
    }

    @Override
    public void onStreamInfoUpdated(long startVersion, Channel toChannel, Set<VideoInfo> videos, Set<AudioInfo> audios, Set<VideoInfo> videosNeedRemove, Set<AudioInfo> audiosNeedRemove, Set<GroupInfo> groups, Set<TransConfig> transConfigs, Map<Long, Map<Short, Long>> resolutions) {
        if (callback.monitor.channel != null && callback.monitor.channel.equals(toChannel) && !StreamsMonitor.State.Closed.equals(callback.monitor.state)) {
            YYSdkLogger.info("StreamsMonitor", "StreamsMonitor didUpdateStreamInfo hash:" + hashCode());
            // Stream stats go first, then subscribers, then the stream diff with its start
            // version. All three calls pass false, the same as the broadcast path in
            // StreamsMonitorCallback.
            callback.monitor.listener.onUpdateStreamStats(false, resolutions);
            callback.monitor.listener.onUpdateSubscribers(false, transConfigs);
            callback.monitor.notifyStreamsChanged(false, startVersion, videos, audios, videosNeedRemove, audiosNeedRemove, groups);
        } else {
            YYSdkLogger.error("StreamsMonitor", "OpUpdateStreamInfoV2 return ignore! CurrentChannel=" + callback.monitor.channel + ", resultToChannel=" + toChannel);
        }
    }
}
