/*
 * Receives the media events that the audience side reports to the app. These include media-message
 * notifications forwarded by AudienceMessageHandler, a channel reset when the monitor opens with
 * nothing cached, stream statistics and subscriber changes from the streams monitor, and players
 * created or destroyed by the task queue. AudienceManager reaches it through getEventHandler,
 * which falls back to an empty implementation.
 */
package com.yy.yylivekit.audience;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.model.TransConfig;

import java.util.Map;
import java.util.Set;

public interface AudienceEventListener {
    void onVideoViewLossNotify(MediaVideoMsg.VideoViewLossNotifyInfo videoViewLossNotifyInfo);

    void onFirstFrameSee(MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo);

    void onAudioSpeakerInfo(MediaVideoMsg.AudioSpeakerInfo audioSpeakerInfo);

    void onAudioSpeakerStopMic(MediaVideoMsg.AudioSpeakerStopMic audioSpeakerStopMic);

    void onAudioPlayStateNotify(MediaVideoMsg.AudioPlayStateNotify audioPlayStateNotify);

    void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo audioRenderVolumeInfo);

    void onPlayAudioState(MediaVideoMsg.PlayAudioStateInfo playAudioStateInfo);

    void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo channelAudioStateInfo);

    void onLiveAudioStreamStatus(MediaVideoMsg.LiveAudioStreamStatusInfo liveAudioStreamStatusInfo);

    void onChannelReset();

    /**
     * Callers always pass a fresh HashMap copy, which is empty when no statistics have arrived, so
     * changes made here never reach the manager's stored map.
     */
    void onStreamStatsUpdate(Map<Long, Map<Short, Long>> streamStats);

    void onPlayerAdded(AbstractPlayer player);

    void onSubscriberUpdate(Set<TransConfig> subscriberList);

    void onPlayerRemoved(AbstractPlayer player);
}
