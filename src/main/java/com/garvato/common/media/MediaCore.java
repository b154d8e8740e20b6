/*
 * Declares the media core service: mic open, close and volume, recording and voice playback with
 * callbacks, ringtones, reverb, channel joining, and access to the underlying engine and players.
 * Callers of playVoice must pass a non-null callback. setBatSongRole reports its outcome
 * asynchronously through a Maybe rather than a return value.
 */
package com.garvato.common.media;

import android.media.MediaPlayer;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.yy.MediaService;

import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface MediaCore extends CoreService {
    void alertCallIncoming();

    void deleteRecording(String fileName);

    void playRing();

    void applyVolumeSettings();

    boolean isVoiceOn(boolean enabled);

    /**
     * Overload of openMic() taking a statistic flag; closeMic has the same pair.
     */
    void openMic(boolean statistic);

    void setReverbStyle(int mode);

    void setAudioPreview(boolean enabled);

    void stopAudioSource();

    int getMediaQuality(long subSid);

    void playVoice(String filePath, @NonNull PlayVoiceCallback playVoiceCallback);

    /**
     * Records to filePath; the other overload also takes a limit and mode.
     */
    void startRecord(String filePath, RecordVoiceCallback recordVoiceCallback);

    void setMediaVolume(int volume);

    void stopRecordVoice();

    long getRecordedFileTime(String filePath);

    /**
     * limit and mode are passed through unchanged with the file path.
     */
    void startRecord(String filePath, int limit, int mode, RecordVoiceCallback recordVoiceCallback);

    void recoverMic();

    void openMic();

    int getMediaVolume();

    void deinit();

    void closeMic();

    void closeMicWithoutRelease();

    void stopPlayVoice();

    int getMaxMediaVolume();

    /**
     * Mic volume is on a 0 to 100 scale, the same range setMicVolume accepts.
     */
    @IntRange(from = 0L, to = 100L)
    int getMicVolume();

    boolean isMicOpen();

    void switchVoice(boolean isVoice);

    void seekTo(long seekTimeMs);

    /**
     * IntRange is checked by lint, not at runtime, so values outside 0 to 100 can still reach
     * implementations.
     */
    void setMicVolume(@IntRange(from = 0L, to = 100L) int volume);

    void joinChannel(long topSid, long subSid);

    int getMaxMicVolume();

    void recoverMicAfterCall();

    /**
     * Emits true when the server accepted the new bat song role (response code 0).
     */
    Maybe<Boolean> setBatSongRole(int role);

    MediaPlayer getAltPlayer();

    MediaPlayer getRingPlayer();

    int getVirtualVolume();

    void setVirtualVolume(int volume);

    void closeMicForCall();

    void stopRing();

    void destroy();

    void closeMic(boolean statistic);

    void alertNewCallIncoming();

    /**
     * Same MediaService type that MediaStyleManager binds and configures.
     */
    MediaService getMediaEngine();

    void setMusicPlaying(boolean playing);
}
