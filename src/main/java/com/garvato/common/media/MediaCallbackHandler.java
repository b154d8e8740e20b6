/*
 * Adapts the media engine's audio listener callbacks to the owning core. Mic and speaker states
 * become shut-up notifications or speaker info. Volume reports at or above 20 call
 * removeOnlineUser and are reported as onGetSpeakingUsers. Link, channel audio and play-state
 * messages are forwarded to the owner unchanged. Most callbacks drop null input, while mic capture
 * data is pushed to an Rx event key for other subscribers.
 */
package com.garvato.common.media;

import app.live.LiveManager;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.AudioVolume;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

/**
 * Receives audio callbacks from the media engine and delegates the handling
 * to the owning core.
 */
class MediaCallbackHandler implements LiveManager.AudioInfoListener {

    /**
     * Core that receives every forwarded event; it is set once in the constructor.
     */
    final MediaCoreImpl owner;

    MediaCallbackHandler(MediaCoreImpl owner) {
        this.owner = owner;
    }

    /**
     * Handles mic state updates.
     * State 2 notifies that the current account was shut up.
     *
     * @param stateNotify the MicStateInfo
     */
    @Override
    public void onMicState(MediaVideoMsg.MicStateInfo stateNotify) {
        if (null == stateNotify) {
            return;
        }

        // The uid is read before the state check but is only used in the shut-up event.
        long myUid = CoreManager.getAuthCore().getUserId();
        // Only state 2 is handled; any other mic state, e.g. 1, produces no event.
        if (stateNotify.state == 2) {
            owner.notifyCoreEvent(IGameVoiceClient.class, "onSpeakerShutUp", myUid);
        }
    }

    /**
     * 1：正在说话
     * 2：被禁言
     *
     * @param info AudioSpeakerInfo instance.
     */
    @Override
    public void onAudioSpeaker(MediaVideoMsg.AudioSpeakerInfo info) {
        MLog.debug("MediaCore", "handleMessage speakerInfo=" + info);
        if (null == info) {
            return;
        }

        // State 1 goes to the core's own speaker handling. State 2 reports the uid carried in the
        // message, unlike onMicState, which uses the current account. Other states are ignored.
        if (info.state == 1) {
            // 正在说话
            owner.onAudioSpeakerInfo(info);
        } else if (info.state == 2) {
            // 被禁言
            owner.notifyCoreEvent(IGameVoiceClient.class, "onSpeakerShutUp", info.uid);
        }
    }

    /**
     * on audio render volume
     *
     * @param volumeInfo AudioRenderVolumeInfo instance.
     */
    @Override
    public void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo volumeInfo) {

        // Logged for every report, including those below the threshold.
        MLog.debug("MediaCore", "onAudioRenderVolume: " + volumeInfo.uid + ";" + volumeInfo.volume);
        // The threshold is inclusive: volume 20 passes, while 19 is only logged.
        if (volumeInfo.volume >= 20) {
            CoreManager.getCore(IChannelUserManager.class).removeOnlineUser(
                    volumeInfo.uid);
            owner.notifyCoreEvent(IGameVoiceClient.class, "onGetSpeakingUsers",
                    new AudioVolume(volumeInfo.uid, volumeInfo.volume));
        }
    }

    /**
     * on audio capture volume
     *
     * @param volumeInfo AudioCaptureVolumeInfo instance.
     */
    @Override
    public void onAudioCaptureVolume(MediaVideoMsg.AudioCaptureVolumeInfo volumeInfo) {
        if (null == volumeInfo) {
            MLog.info("MediaCore", "onAudioCaptureVolume VolumeInfo is null!");
            return;
        }
        MLog.debug("MediaCore", "onAudioCaptureVolume:volume=%d",
                volumeInfo.volume);

        // Same threshold as render volume, but the uid is the current account's, read from the
        // auth core for both calls.
        if (volumeInfo.volume >= 20) {
            CoreManager.getCore(IChannelUserManager.class).removeOnlineUser(
                    CoreManager.getAuthCore().getUserId());
            owner.notifyCoreEvent(IGameVoiceClient.class, "onGetSpeakingUsers",
                    new AudioVolume(CoreManager.getAuthCore().getUserId(),
                            volumeInfo.volume));
        }
    }

    /**
     * Notify media link state
     *
     * @param linkInfo MediaLinkInfo instance.
     */
    @Override
    public void onMediaLink(MediaVideoMsg.MediaLinkInfo linkInfo) {
        // %b logs only whether linkInfo is present, not its contents.
        MLog.debug("MediaCore", "onAudioLinkInfoNotity mediaLinkInfo = %b", (null != linkInfo));
        if (linkInfo != null) {
            owner.onMediaLinkInfo(linkInfo);
        }
    }

    @Override
    public void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo channelAudioStateInfo) {
        MLog.debug("MediaCore", "onChannelAudioStateNotify channelAudioStateInfo = %s", channelAudioStateInfo);
        if (channelAudioStateInfo != null) {
            owner.onChannelAudioState(channelAudioStateInfo);
        }
    }

    /**
     * Notify Audio player statement.
     *
     * @param playState MediaVideoMsg.AudioPlayStateNotify instance.
     */
    @Override
    public void onAudioPlayState(MediaVideoMsg.AudioPlayStateNotify playState) {
        MLog.debug("MediaCore", "onAudioPlayStateNotify audioPlayStateNotify = %b", (null != playState));
        if (playState != null) {
            owner.onAudioPlayState(playState);
        }
    }

    /**
     * Mic capture data.
     *
     * @param info MediaVideoMsg.AudioMicCaptureDataInfo instance.
     */
    @Override
    public void onMicCaptureData(MediaVideoMsg.AudioMicCaptureDataInfo info) {
        // Not passed to the owner; it is published on this Rx key for any subscriber, with no null
        // check.
        RxUtils.instance().push("k_media_mic_capture_pcm_data", info);
    }
}
