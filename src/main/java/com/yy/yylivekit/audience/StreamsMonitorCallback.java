/*
 * Reacts to StreamsBroadcastingService on behalf of one StreamsMonitor. A broadcast that carries
 * the stream sets is applied to the monitor directly. A version change only sends an
 * UpdateStreamInfoOperation, and its reply comes back through StreamInfoUpdateListener. Both paths
 * do nothing but log once the monitor's state is Closed.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.Env;
import com.yy.yylivekit.audience.services.StreamsBroadcastingService;
import com.yy.yylivekit.audience.services.UpdateStreamInfoOperation;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.retry.LimitedRetry;

import java.util.Map;
import java.util.Set;

class StreamsMonitorCallback implements StreamsBroadcastingService.StreamsChangedCallback {
    final StreamsMonitor monitor;

    StreamsMonitorCallback(StreamsMonitor owner) {
        monitor = owner;
    }


    @Override
    public void onStreamsChanged(long version, Set<VideoInfo> videos, Set<AudioInfo> audios, Set<VideoInfo> videosNeedRemove, Set<AudioInfo> audiosNeedRemove, Set<GroupInfo> groups, Set<TransConfig> transConfigs, Map<Long, Map<Short, Long>> resolutions) {
        if (StreamsMonitor.State.Closed.equals(monitor.state)) {
            YYSdkLogger.info("StreamsMonitor", "onStreamsBroadcasting state has closed!");
        } else {
            YYSdkLogger.info("StreamsMonitor", "StreamsMonitor onStreamsBroadcasting hash:" + hashCode());
            // Same order as StreamInfoUpdateListener: stats, then subscribers, then
            // notifyStreamsChanged with the broadcast version. Unlike that listener, this path
            // makes no channel check.
            monitor.listener.onUpdateStreamStats(false, resolutions);
            monitor.listener.onUpdateSubscribers(false ,transConfigs);
            monitor.notifyStreamsChanged(false, version, videos, audios, videosNeedRemove, audiosNeedRemove, groups);
        }
    }

    @Override
    public void onVersionChanged(long startVersion, long endVersion) {
        if (StreamsMonitor.State.Closed.equals(monitor.state)) {
            YYSdkLogger.info("StreamsMonitor", "onUpdateStreamInfo state has closed!");
        } else {
            YYSdkLogger.info("StreamsMonitor", "StreamsMonitor onUpdateStreamInfo hash:" + hashCode());
            // Merged info is requested only when H.265 decoding is enabled in the media config.
            boolean enableMergeInfo = Env.getInstance().getMediaConfig().isH265DecodeEnabled();
            // Requests the range from startVersion to endVersion for the monitor's uid and
            // channel, with LimitedRetry(3, 5000L). A new listener is created for each request,
            // and it checks the channel again when the reply arrives.
            Service.getInstance().send(new UpdateStreamInfoOperation(monitor.uid, monitor.channel, enableMergeInfo, startVersion, endVersion,
                    new StreamInfoUpdateListener(this)), null, new LimitedRetry(3, 5000L));
        }
    }
}
