/*
 * Handles the reply to a stream-info query sent while a StreamsMonitor starts up. A reply is used
 * only if it is for the monitor's current channel and the monitor is not Closed. It then hands avp
 * data to the environment with the measured latency and stores the acceptance rules. Next it
 * pushes line rates and subscribers to the monitor's listener and the stream sets to the monitor.
 * Last, it signals startup success to the given callback.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.audience.services.AcceptanceRules;
import com.yy.yylivekit.audience.services.QueryStreamInfoOperation;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Map;
import java.util.Set;

class StreamInfoQueryHandler implements QueryStreamInfoOperation.QueryStreamInfoCallback {

    /**
     * Wall-clock millis at which the query was sent; it is the base for latency.
     */
    final long startTime;

    final StreamsMonitor.StartupCallback callback;

    final StreamsMonitor monitor;

    StreamInfoQueryHandler(StreamsMonitor monitor_, long time_, StreamsMonitor.StartupCallback callback_) {
        monitor = monitor_;
        startTime = time_;
        callback = callback_;
    }

    @Override
    public void onStreamInfo(byte[] avpInfo, long svc, Channel resultToChannel,
                             AcceptanceRules rules, Set<VideoInfo> videoInfoSet,
                             Set<AudioInfo> audioInfoSet, Set<VideoInfo> subVideoSet,
                             Set<AudioInfo> subAudioSet, Set<GroupInfo> groupInfoSet,
                             Set<TransConfig> transConfigSet,
                             Map<Long, Map<Short, Long>> lineRateMap) {
        // A stale reply, for a channel switched away from or for a closed monitor, is dropped
        // without touching monitor state.
        if (monitor.channel == null || !monitor.channel.equals(resultToChannel)
                || StreamsMonitor.State.Closed.equals(monitor.state)) {
            YYSdkLogger.warn("StreamsMonitor", "OpQueryStreamInfo return ignore! CurrentChannel=" + monitor.channel + ", resultToChannel=" + resultToChannel);
            return;
        }
        YYSdkLogger.info("StreamsMonitor", "OpQueryStreamInfo dispatch begin hash:" + this.hashCode());
        if (monitor.channel == null || !monitor.channel.equals(resultToChannel)
                || StreamsMonitor.State.Closed.equals(monitor.state)) {
            YYSdkLogger.info("StreamsMonitor", "OpQueryStreamInfo dispatch ignore, channel is nil Or unSame!!");
            return;
        }

        // latency = currentTime - request startTime
        int latency = (int) (System.currentTimeMillis() - startTime);

        // Empty avp data is only logged. Otherwise the data goes in with the latency, e.g. a start
        // at 1000 ms and a reply at 1250 ms give 250.
        if (avpInfo == null || avpInfo.length == 0) {
            YYSdkLogger.info("StreamsMonitor", "OpQueryStreamInfo avp is nul ");
        } else {
            YYSdkLogger.info("StreamsMonitor", "OpQueryStreamInfo set avp ");
            monitor.yyEnv.liveSetAvpInfo(avpInfo, latency);
        }
        monitor.streamsService = rules;
        monitor.listener.onUpdateStreamStats(true, lineRateMap);
        monitor.listener.onUpdateSubscribers(true, transConfigSet);
        monitor.notifyStreamsChanged(true, svc, videoInfoSet, audioInfoSet, subVideoSet,
                subAudioSet, groupInfoSet);
        // Runs last, so the callback sees rules and streams already applied.
        callback.onStartupSuccess();
    }
}
