/*
 * No-op AudienceEventListener that getEventHandler returns while the app has set no handler.
 * Events dispatched before registration are therefore dropped instead of hitting a null reference.
 * Every callback body here is empty, and the stored manager reference is not read by any of them.
 */
package com.yy.yylivekit.audience;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.model.TransConfig;

import java.util.Map;
import java.util.Set;

class EmptyAudienceEventHandler implements AudienceEventListener {

    final AudienceManager audience;

    EmptyAudienceEventHandler(AudienceManager audience) {
        this.audience = audience;
    }

    /**
     * Statistics arrive as a copy, so ignoring them leaves the manager's stored map intact for a
     * later handler.
     */
    @Override
    public void onStreamStatsUpdate(Map<Long, Map<Short, Long>> streamStats) {
    }

    @Override
    public void onSubscriberUpdate(Set<TransConfig> subscriberList) {
    }

    @Override
    public void onPlayerAdded(AbstractPlayer player) {
    }

    @Override
    public void onPlayerRemoved(AbstractPlayer player) {
    }


    @Override
    public void onVideoViewLossNotify(MediaVideoMsg.VideoViewLossNotifyInfo videoViewLossNotifyInfo) {

    }

    @Override
    public void onFirstFrameSee(MediaVideoMsg.FirstFrameSeeInfo firstFrameSeeInfo) {

    }

    @Override
    public void onAudioSpeakerInfo(MediaVideoMsg.AudioSpeakerInfo audioSpeakerInfo) {

    }

    @Override
    public void onAudioSpeakerStopMic(MediaVideoMsg.AudioSpeakerStopMic audioSpeakerStopMic) {

    }

    @Override
    public void onAudioPlayStateNotify(MediaVideoMsg.AudioPlayStateNotify audioPlayStateNotify) {

    }

    @Override
    public void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo audioRenderVolumeInfo) {

    }

    @Override
    public void onPlayAudioState(MediaVideoMsg.PlayAudioStateInfo playAudioStateInfo) {

    }

    @Override
    public void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo channelAudioStateInfo) {

    }

    @Override
    public void onLiveAudioStreamStatus(MediaVideoMsg.LiveAudioStreamStatusInfo liveAudioStreamStatusInfo) {

    }

    /**
     * A channel reset from an open monitor with nothing cached has no effect here.
     */
    @Override
    public void onChannelReset() {

    }
}
