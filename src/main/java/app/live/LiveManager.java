package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.ServiceLocator;
import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The media side of a room: joins and leaves the channel, publishes the own microphone and hands
 * the audio events of both sides to one listener (MediaCoreImpl's).
 */
public class LiveManager {
    private static final String TAG = "LiveManager";

    /**
     * The audio events of the channel (speakers, volumes, play state) and of the own microphone.
     */
    public interface AudioInfoListener {
        void onMicState(MediaVideoMsg.MicStateInfo stateNotify);

        void onAudioSpeaker(MediaVideoMsg.AudioSpeakerInfo info);

        void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo volumeInfo);

        void onAudioCaptureVolume(MediaVideoMsg.AudioCaptureVolumeInfo volumeInfo);

        void onMediaLink(MediaVideoMsg.MediaLinkInfo linkInfo);

        void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo channelAudioStateInfo);

        void onAudioPlayState(MediaVideoMsg.AudioPlayStateNotify playState);

        void onMicCaptureData(MediaVideoMsg.AudioMicCaptureDataInfo info);
    }

    private static LiveManager instance;

    private final LiveJoiner joiner = new LiveJoiner();
    private final AnchorController anchor = new AnchorController();
    private final AudienceEventHub audience = new AudienceEventHub();
    private CompositeDisposable listenerDisposables = new CompositeDisposable();

    public static synchronized LiveManager getInstance() {
        if (instance == null) {
            instance = new LiveManager();
        }
        return instance;
    }

    /**
     * Replaces the listener: the streams of the previous one are disposed.
     */
    public void setListener(AudioInfoListener listener) {
        listenerDisposables.dispose();
        listenerDisposables = new CompositeDisposable();
        if (listener == null) {
            return;
        }
        listenerDisposables.add(anchor.observeMicState().subscribe(listener::onMicState, this::logError));
        listenerDisposables.add(anchor.observeAudioCaptureVolume().subscribe(listener::onAudioCaptureVolume, this::logError));
        listenerDisposables.add(anchor.observeMediaLinkInfo().subscribe(listener::onMediaLink, this::logError));
        listenerDisposables.add(anchor.observeAudioCaptureData().subscribe(listener::onMicCaptureData, this::logError));
        listenerDisposables.add(audience.observeSpeakerInfo().subscribe(listener::onAudioSpeaker, this::logError));
        listenerDisposables.add(audience.observeRenderVolume().subscribe(listener::onAudioRenderVolume, this::logError));
        listenerDisposables.add(audience.observeChannelAudioState().subscribe(listener::onChannelAudioState, this::logError));
        listenerDisposables.add(audience.observeAudioPlayState().subscribe(listener::onAudioPlayState, this::logError));
    }

    public void joinChannel(long sid, long ssid) {
        joiner.join(sid, ssid);
    }

    /**
     * Stops publishing, then leaves.
     */
    public void leaveChannel() {
        anchor.stop();
        joiner.leave();
    }

    /**
     * The sub channel joined, 0 when none.
     */
    public long getSubChannelId() {
        return joiner.channelInfo != null ? joiner.channelInfo.sub : 0L;
    }

    /**
     * Opens the microphone by publishing to the joined channel; closing it stops publishing.
     */
    public void setMicEnabled(boolean enabled) {
        if (enabled) {
            if (joiner.joined && joiner.channelInfo != null) {
                anchor.start(joiner.channelInfo, 0);
            } else {
                MLog.info(TAG, "setMicEnabled: not in a channel");
            }
        } else {
            anchor.stop();
        }
    }

    public void stopAudioSource() {
        anchor.stop();
    }

    /**
     * Silences (or lets be heard again) one speaker of the channel.
     */
    public void forbidTalking(long uid, boolean forbid) {
        ServiceLocator.getInstance().getMediaVideo().muteAudioByUid(uid, forbid ? 0 : 1);
    }

    public void muteAllAudios(boolean mute) {
        ServiceLocator.getInstance().getMediaVideo().muteAllAudios(mute);
    }

    private void logError(Throwable throwable) {
        MLog.error(TAG, throwable);
    }
}
