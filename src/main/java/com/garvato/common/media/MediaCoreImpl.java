/*
 * Coordinates microphone state, speaker volume, call alerts, recorded voice messages and
 * per-sub-channel audio quality around a static audio engine. Quality values arrive from channel
 * config updates into qualityBySid. applyAudioScene turns the current sub channel's quality into
 * an engine scene mode, and a change for that sub channel reopens the mic so the new scene takes
 * hold. openMic and doCloseMic keep micOpen in step with the engine, broadcast updateMicStatus,
 * store the last mic state per sub channel and send paired open and close reports. The
 * package-private on... handlers log engine notifications, raise statistics for packet loss or
 * silence and forward events to MediaClient listeners.
 */
package com.garvato.common.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import app.live.LiveManager;

import com.duowan.mobile.Constant;
import com.norletix.video.MediaVideoMsg;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.config.AppSwitchConfig;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.MicStateUtils;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.im.IMediaClient;
import com.garvato.business.report.ReportCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.state.MediaStateManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.ixnofen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;

import java.io.File;

/**
 * 负责媒体相关的
 */
@SuppressLint("UseSparseArrays")
public class MediaCoreImpl extends CoreClientBase implements MediaCore {
    /**
     * Passed to the engine's audio dump switch each time applyVolumeSettings runs, so a change
     * takes effect only on the next call.
     */
    public static boolean dumpAudioFile = false;
    /**
     * Device models for which shouldAddHeadset turns on stereo headset playback whatever the
     * quality.
     */
    private static final String[] headsetModels = {"HUAWEI MATE9", "HUAWEI GRA-UL00", "XIAOMI 2SC"};
    /**
     * Static, so all instances share one engine; each constructor run reassigns it from the
     * service locator.
     */
    private static MediaService audioEngine;
    private Vibrator vibrator;
    /**
     * Holds style settings such as reverb; it is bound to the engine in the constructor before
     * applyConfigs first runs.
     */
    private MediaStyleManager audioController;
    private Handler handler = new SafeDispatchHandler(Looper.myLooper());
    /**
     * Local view of the mic state: openMic sets it only after the engine mic is enabled, and
     * doCloseMic and closeMicForCall clear it.
     */
    private boolean micOpen = false;
    private MediaPlayer ringPlayer;
    private MediaPlayer secondaryPlayer;
    private VolumeController volumeController;
    /**
     * Last requested preview state, kept across closes and reapplied by openMic each time the mic
     * opens.
     */
    private boolean previewEnabled;
    /**
     * Value last sent to the engine by switchVoice, after its volume and template overrides.
     */
    private boolean voiceOn;
    private boolean musicPlaying;

    /**
     * Set on channel join and zeroed on leave; used to tag audio warning statistics.
     */
    private long topSid;
    /**
     * Holds the top id when the join gives a sub id of 0, so quality lookups then key on the top
     * channel.
     */
    private long subSid;

    /**
     * Set only by closeMicForCall, so recoverMicAfterCall reopens a mic the call closed and not
     * one the user closed.
     */
    private boolean micPausedForCall = false;
    /**
     * Quality last applied to the engine scene and read by shouldAddHeadset; starts at 1, the
     * default quality.
     */
    private int sceneQuality = 1;

    /**
     * Channel ids captured when the mic opens, so the close report carries the same ids as its
     * matching open report.
     */
    private long reportTopSid;
    private long reportSubSid;
    /**
     * Time in milliseconds of the last open report; reportCloseMic subtracts it to get how long
     * the mic was open.
     */
    private long openMicTime = 0;

    /**
     * Maps a sub channel id to its quality (0, 1 or 6) from config updates; ids with no entry
     * count as 1, and the map is emptied on leave.
     */
    private LongSparseArray<Integer> qualityBySid = new LongSparseArray<>();

    public MediaCoreImpl() {
        MLog.info("MediaCore", "MediaCore init");
        audioEngine = ServiceLocator.getInstance().getMediaVideo();
        // stateCallback is already set here although it is declared last, because Java runs field
        // initializers before the constructor body.
        LiveManager.getInstance().setListener(stateCallback);
        audioController = new MediaStyleManager();
        // Binding has to come before applyVolumeSettings on the next line, which calls
        // audioController.applyConfigs.
        audioController.bindEngine(audioEngine);
        applyVolumeSettings();
        CoreManager.registerAnnotatedClient(this);
        subscribeMediaQuality();
    }

    private void clearQualities() {
        qualityBySid.clear();
    }

    /**
     * Quality of the joined sub channel, or 1 when nothing is stored for it or no channel is
     * joined.
     */
    private int currentQuality() {
        return getMediaQuality(subSid);
    }

    /**
     * Quality 6 selects the high quality scene, 0 the super low quality scene, and any other
     * value, including the default 1, the low quality scene.
     */
    private Constant.AudioSceneMode audioSceneMode() {
        Constant.AudioSceneMode scene;
        int quality = currentQuality();
        switch (quality) {
            case 6:
                scene = Constant.AudioSceneMode.kAudioSceneLowDelayNormalFlowHighQualityHDVOIP;
                break;
            case 0:
                scene = Constant.AudioSceneMode.kAudioSceneLowDelayLowFlowSuperLowQualityVOIP;
                break;
            default:
                scene = Constant.AudioSceneMode.kAudioSceneLowDelayLowFlowLowQualityVOIP;
                break;
        }
        return scene;
    }

    /**
     * Fetched from the system on first use and kept; cancelVibrate reads the field directly, so it
     * does nothing before the first vibration.
     */
    private Vibrator getVibrator() {
        if (vibrator == null) {
            vibrator = (Vibrator) getContext2().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    @SuppressLint("CheckResult")
    private void subscribeMediaQuality() {
        io.reactivex.Flowable<ChannelConfig> channelConfigObservable = CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates();
        channelConfigObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // Skips updates that match what getMediaQuality already reports; since unknown
                    // ids report 1, a quality of 1 for a new sub id is never stored. Example:
                    // stored 6 and update 3 pass this check, and 3 is stored as 1 below.
                    if (config.mediaQuality == getMediaQuality(config.subSid)) return;
                    // Values other than 0 and 6 are stored as 1.
                    int quality = 1;
                    switch (config.mediaQuality) {
                        case 6:
                            quality = 6;
                            break;
                        case 0:
                            quality = 0;
                            break;
                        case 1:
                        default:
                            break;
                    }
                    qualityBySid.put(config.subSid, quality);
                    // Applies the current sub channel's quality, which need not be the one just
                    // stored when the update names another sub channel.
                    applyAudioScene();
                    // The close and open cycle restarts the mic so the engine records under the
                    // new scene.
                    if (isCurrentSub(config.subSid)) {
                        if (isMicOpen()) {
                            closeMic();
                            openMic();
                        } else {
                            // When the mic is closed but was last left open in this sub channel,
                            // and the channel is not in mic queue mode, it is opened; closeMic
                            // returns at once here because the mic is already closed.
                            boolean lastMic = CommonPref.instance().getBoolean("k_last_mic_is_open" + LiveManager.getInstance().getSubChannelId(), false);
                            if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelMode != ChannelInfo.ChannelMode.MicQueue_Mode && lastMic) {
                                closeMic();
                                openMic();
                            }
                        }
                    }
                });
    }

    private void applyAudioScene() {
        Constant.AudioSceneMode scene = audioSceneMode();
        // Must be set before shouldAddHeadset runs two lines below, since it reads this value.
        sceneQuality = currentQuality();
        audioEngine.setAudioSceneMode(scene);
        audioEngine.EnableStereoPlayWhenHeadsetIn(shouldAddHeadset());
        MLog.info("MediaCore", "setAudioSceneMode:" + scene);
    }

    private boolean isCurrentSub(long newSub) {
        return newSub == subSid;
    }

    @Override
    public void setVirtualVolume(int volume) {
        // Created lazily because getContext2 may not be usable when the constructor runs;
        // getMicVolume and setMicVolume skip this and need another getter to have run first.
        if (volumeController == null)
            volumeController = new VolumeController(getContext2());
        volumeController.setVirtualVolume(volume);
        // A volume of 0 turns voice output off; any other value asks to turn it on, subject to
        // switchVoice's own overrides.
        if (volume == 0) {
            switchVoice(false);
        } else {
            switchVoice(true);
        }

        notifyCoreEvent(IMediaClient.class, "onVoiceMute", volume == 0);
    }

    @Override
    public void applyVolumeSettings() {
        // getVirtualVolume gives the stored virtual speaker volume (0..100, default 100).
        audioEngine.SetVirtualSpeakerVolume(getVirtualVolume());

        // Runs from the constructor and again on every joinChannel, so style, volume and dump
        // settings are pushed per channel.
        audioController.applyConfigs();
        audioEngine.EnableDumpAudioEngineFile(dumpAudioFile);
    }

    @Override
    public boolean isVoiceOn(boolean enabled) {
        // The argument is not read; the result is the state last set by switchVoice.
        return voiceOn;
    }

    @Override
    public MediaPlayer getAltPlayer() {
        return secondaryPlayer;
    }

    @Override
    public void closeMicWithoutRelease() {
        // Turns off engine release before closing, unlike stopAudioSource, which uses the app
        // switch; stopAudioSource runs inside doCloseMic and sets the flag again.
        audioEngine.EnableReleaseWhenCloseMic(false);
        doCloseMic(false, false);
    }

    @Override
    public void closeMic(boolean statistic) {
        // With statistic true the close is saved as the user's mic state and as the last mic
        // state of this sub channel.
        doCloseMic(statistic, true);
    }

    @Override
    public void seekTo(long millis) {
    }

    @Override
    public void deinit() {
        try {
            // Exceptions from stopping the ring or media are logged rather than thrown out of
            // deinit.
            stopRing();
            MediaStateManager.getInstance().stopMedia();
        } catch (Exception e) {
            MLog.error("MediaCoreImpl", "deinit error:" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void closeMic() {
        // Closes without storing the user's mic state or the sub channel's last mic flag.
        closeMic(false);
    }

    @Override
    public int getMicVolume() {
        return volumeController.getMicVolume();
    }

    @Override
    public void setMicVolume(int i) {
        volumeController.setMicVolume(i);
    }

    @Override
    public void joinChannel(long topSid, long subSid) {
        // The virtual speaker volume, style configs and dump flag are reapplied before
        // MediaStateManager sends the join.
        applyVolumeSettings();
        MediaStateManager.getInstance().sendJoin(topSid, subSid);
    }

    @Override
    public int getMaxMicVolume() {
        if (volumeController == null)
            volumeController = new VolumeController(getContext2());
        // Always 100, the fixed mic maximum held by VolumeController.
        return volumeController.getMaxMicVolume();
    }

    @Override
    public int getVirtualVolume() {
        if (volumeController == null)
            volumeController = new VolumeController(getContext2());
        return volumeController.getVirtualVolume();
    }

    @Override
    public int getMediaVolume() {
        if (volumeController == null) {
            volumeController = new VolumeController(getContext2());
        }
        return volumeController.getMediaVolume();
    }

    @Override
    public void stopRecordVoice() {
        // Stopping a recording and stopping playback both end through
        // MediaStateManager.finishPlay.
        MediaStateManager.getInstance().finishPlay();
        MLog.debug("ChannelPausedManager", "stopRecordVoice");
    }

    @Override
    public void setReverbStyle(int mode) {
        audioController.setReverbStyle(mode);
    }

    @Override
    public void stopPlayVoice() {
        MediaStateManager.getInstance().finishPlay();
        MLog.debug("ChannelPausedManager", "stopPlayVoice");
    }

    @Override
    public int getMaxMediaVolume() {
        if (volumeController == null) {
            volumeController = new VolumeController(getContext2());
        }
        return volumeController.getMaxMediaVolume();
    }

    @Override
    public void recoverMicAfterCall() {
        MLog.info("MediaCore", "recoverMic4Call:%b", micPausedForCall);
        // Only reopens the mic if closeMicForCall closed it for a call; the flag is reset first so
        // a second call does nothing.
        if (micPausedForCall) {
            micPausedForCall = false;
            // Goes through the media core from CoreManager; recoverMic opens only when
            // MicStateUtils reports the mic open and the channel is unlocked, and closes
            // otherwise.
            CoreManager.getMediaCore().recoverMic();
        }
    }

    @Override
    public void stopRing() {
        cancelVibrate();
        // Vibration is cancelled first; the player is stopped only if playRing has already created
        // it.
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
    }

    @Override
    public void destroy() {
        MLog.info("MediaCore", "destroy release true");
        MediaStateManager.getInstance().stopMedia();
    }

    @Override
    public void closeMicForCall() {
        // Records that the call closed the mic, so recoverMicAfterCall can reopen it later; a mic
        // that was already closed is left for the user.
        if (micOpen) {
            // Stops the source directly, so the release setting from stopAudioSource, the preview
            // stop, the close report and the stored states that doCloseMic handles are all
            // skipped.
            LiveManager.getInstance().stopAudioSource();
            micOpen = false;
            micPausedForCall = true;
            CoreManager.getCore(ICoreDispatcher.class)
                    .dispatch(IGameVoiceClient.class, "updateMicStatus", false);
        } else {
            MLog.debug("MediaCore", "closeMic4Call : isMicOpen is false");
        }
    }

    @Override
    public long getRecordedFileTime(String fileName) {
        return audioEngine.getRecordedFileTime(fileName);
    }

    @Override
    public void alertNewCallIncoming() {
        // Any running pattern is cancelled first; the new one waits 1000 ms, then vibrates for 200
        // ms.
        getVibrator().cancel();
        // Pattern with repeat index 0 vibrates again and again until cancelled by stopRing or
        // another vibration.
        getVibrator().vibrate(new long[]{1000, 200}, 0);
        playRing();
    }

    @Override
    public void deleteRecording(String fileName) {
        // Null or empty names skip deletion, and only an existing regular file is removed;
        // recording is stopped in every case.
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        stopRecordVoice();
    }

    @Override
    public void alertCallIncoming() {
        // Vibration starts before the ring so both run together until stopRing.
        vibrateAlert();
        playRing();
    }

    @Override
    public MediaService getMediaEngine() {
        return audioEngine;
    }

    @Override
    public void setMusicPlaying(boolean playing) {
        musicPlaying = playing;
    }

    private boolean shouldAddHeadset() {
        boolean result = RomUtils.isIncludeMe(headsetModels);
        MLog.info("MediaCore", "shouldAddHeadset %b", result);
        // True when RomUtils.isIncludeMe matches headsetModels or the last applied quality is 6;
        // for example, any device at quality 6 gets stereo headset playback.
        return result || sceneQuality == 6;
    }

    private boolean canRecoverMic() {
        // Reopening needs MicStateUtils to report the mic open and the channel not to be locked.
        return MicStateUtils.isMicOpen() && !CoreManager.getCore(ChannelUserService.class).isChannelLocked();
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        this.topSid = topSid;
        // Example: a join of (100, 0) stores subSid 100, so quality is looked up under the top
        // channel id.
        this.subSid = subSid == 0 ? topSid : subSid;
        // isVoiceOn gives back the voiceOn from before, so the last voice state carries
        // into the new channel.
        switchVoice(isVoiceOn(true));
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Closes without storing states, stops media and drops the stored qualities before zeroing
        // the ids, so the next join starts at quality 1 until a config arrives.
        closeMic();
        destroy();
        clearQualities();
        subSid = 0;
        topSid = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public Maybe<Boolean> setBatSongRole(int role) {
        // The result of the role change is delivered on the main thread.
        return CoreManager.getCore(ChannelConfigApi.class).setBatSongRole(role)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void vibrateAlert() {
        getVibrator().cancel();
        // Waits 700 ms, vibrates for 300 ms and repeats from index 0 until cancelled; the earlier
        // pattern is cancelled first so patterns do not stack.
        getVibrator().vibrate(new long[]{700, 300}, 0);
    }

    private void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private boolean canOpenMic() {
        return CoreManager.getCore(GameVoiceStateCore.class).canOpenMic();
    }

    @Override
    public void recoverMic() {
        if (canRecoverMic()) {
            openMic();
        } else {
            closeMic();
        }
    }

    @Override
    public void switchVoice(boolean enable) {
        // Voice stays off while the virtual volume is 0, then template play type 1 forces it on
        // even at zero volume. Example: enable true, volume 0 and not type 1 give false.
        enable = enable && getVirtualVolume() > 0;
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            enable = true;
        }
        audioEngine.switchVoice(enable);
        voiceOn = enable;
    }

    @Override
    public MediaPlayer getRingPlayer() {
        return ringPlayer;
    }

    @Override
    public void stopAudioSource() {
        // The app switch decides whether the engine releases the mic on close; openMic and
        // closeMicWithoutRelease set false instead.
        boolean release = AppSwitchConfig.releaseMicSwitch;
        MLog.info("MediaCore", "Enable Release When CloseMic %b", release);
        audioEngine.EnableReleaseWhenCloseMic(release);
        LiveManager.getInstance().stopAudioSource();
    }

    @Override
    public void setMediaVolume(int volume) {
        if (volumeController == null)
            volumeController = new VolumeController(getContext2());
        volumeController.setMediaVolume(volume);
    }

    @Override
    public int getMediaQuality(long subSid) {
        // Returns a stored 0 or 6 as is, and 1 for any other stored value and for ids with no
        // entry.
        Integer quality = qualityBySid.get(subSid);
        if (quality != null) {
            switch ((quality)) {
                case 6:
                    return 6;
                case 0:
                    return 0;
                case 1:
                default:
                    return 1;
            }
        }
        return 1;
    }

    @Override
    public void setAudioPreview(boolean enabled) {
        // Kept even while the mic is closed, so openMic can apply it when the mic opens;
        // the preference is written only while open.
        previewEnabled = enabled;
        if (isMicOpen()) {
            CommonPref.instance().putBoolean("setAudioPreview", enabled);
            if (enabled) {
                audioEngine.StartAudioPreview();
            } else {
                audioEngine.StopAudioPreview();
            }
        }
    }

    @Override
    public boolean isMicOpen() {
        return micOpen;
    }

    @NonNull
    private MediaPlayer createPlayer(Uri uri) {
        MediaPlayer player;
        player = MediaPlayer.create(getContext2(), uri);
        return player;
    }

    @Override
    public void openMic(boolean statistic) {
        // An already open mic is reported again, and the setup below still runs when opening is
        // allowed.
        if (micOpen) {
            MLog.info("MediaCore", "openMic : isMicOpen is true");
            CoreManager.getCore(ICoreDispatcher.class)
                    .dispatch(IGameVoiceClient.class, "updateMicStatus", micOpen);
        }
        if (canOpenMic()) {
            // Scene and headset mode are set from the current sub channel's quality before the mic
            // is enabled.
            applyAudioScene();
            // Release is turned off while the mic is open; stopAudioSource sets it from the app
            // switch when the mic closes.
            audioEngine.EnableReleaseWhenCloseMic(false);
            LiveManager.getInstance().setMicEnabled(true);
            micOpen = true;

            if (statistic) {
                MicStateUtils.saveMicState("Mic_Open");
            }

            CoreManager.getCore(ICoreDispatcher.class)
                    .dispatch(IGameVoiceClient.class, "updateMicStatus", micOpen);
            // Must follow micOpen = true, because setAudioPreview touches the engine and the
            // preference only while the mic is open.
            setAudioPreview(previewEnabled);
            // Written on every open whatever the statistic flag, while doCloseMic clears it only
            // when statistic is true.
            CommonPref.instance().putBoolean("k_last_mic_is_open" + LiveManager.getInstance().getSubChannelId(), true);
            reportOpenMic();
        } else {
            MLog.warn("MediaCore", "can't open mic");
        }

        CommonUtils.dumpInfo("MediaCore");
    }

    private boolean isPlayStateBad(MediaVideoMsg.AudioPlayStateNotify info) {
        // Bad means lost plus discarded frames exceed 10% of all frames. Example: 80 played, 10
        // lost and 10 discarded give 20/100 = 20%, which is bad; 95, 3 and 2 give 5%, which is
        // good. When all counts are 0, the float division gives NaN and the check returns false.
        int loss = info.lossFrameCount;
        int discard = info.discardFrameCount;
        int total = info.playFrameCount + loss + discard;
        float percent = (float) (loss + discard) / total * 100;
        return percent > 10;
    }

    @Override
    public void playRing() {
        // The player is created once and kept for stopRing; the ring itself plays through
        // MediaStateManager.
        if (ringPlayer == null) {
            ringPlayer = createPlayer(Uri.parse("android.resource://"
                    + getContext2().getPackageName() + "/" + R.raw.call_incoming));
        }
        Uri uri = Uri.parse("android.resource://"
                + getContext2().getPackageName() + "/" + R.raw.call_incoming);
        MediaStateManager.getInstance().playRing(false, true, uri);
    }

    @Override
    public void openMic() {
        openMic(false);
    }

    void onAudioPlayState(MediaVideoMsg.AudioPlayStateNotify audioPlayStateNotify) {
        MLog.debug("MediaCore",
                "onAudioPlayStateNotify audioPlayStateNotify sid:%d, subSid:%d, speakerUid:%d, playFrameCount:%d, lossFrameCount:%d, discardFrameCount:%d, duration:%d",
                audioPlayStateNotify.sid, audioPlayStateNotify.subSid, audioPlayStateNotify.speakerUid, audioPlayStateNotify.playFrameCount,
                audioPlayStateNotify.lossFrameCount, audioPlayStateNotify.discardFrameCount, audioPlayStateNotify.duration);

        // Bad playback also raises a packet loss statistic tagged with the current top and sub
        // ids; listeners get true for bad and false for good.
        if (isPlayStateBad(audioPlayStateNotify)) {
            MLog.warn("MediaCore", "AudioPlayState is bad!!");
            Property property = new Property();
            property.putString("topsid", String.valueOf(topSid));
            property.putString("subsid", String.valueOf(subSid));
            CoreManager.getCore(StatisticReport.class).reportEvent(CoreManager.getCore(IAuthCore.class).getUserId(), "channelAudioWarning", "channelAudioPacketLoss", property);

            notifyCoreEvent(MediaClient.class, "onAudioPlayState", true);
        } else {
            MLog.debug("MediaCore", "AudioPlayState is good.");

            notifyCoreEvent(MediaClient.class, "onAudioPlayState", false);
        }
    }

    @Override
    public void playVoice(String filePath, @NonNull PlayVoiceCallback callBack) {
        // The mic is closed before the recorded voice starts playing.
        closeMic();
        MediaStateManager.getInstance().playVoice(filePath, callBack);
    }

    @Override
    public void startRecord(String filePath, RecordVoiceCallback callBack) {
        // Uses a default duration of 60000 and filter mode 0.
        startRecord(filePath, 60000, 0, callBack);
    }

    @Override
    public void startRecord(String filePath, int duration, int filterMode, RecordVoiceCallback callBack) {
        MediaStateManager.getInstance().startRecord(filePath, duration, filterMode, callBack);
    }

    private void doCloseMic(boolean statistic, boolean stopMedia) {
        // An already closed mic returns here, so no close report, event or stored state is sent
        // twice.
        if (!micOpen) {
            MLog.info("MediaCore", "closeMic : isMicOpen is false");
            return;
        }
        // Preview has to stop before the mic closes; previewEnabled is kept so the next open
        // applies it again.
        audioEngine.StopAudioPreview();
        // Sets the release flag from the app switch before stopping the source.
        stopAudioSource();
        micOpen = false;
        notifyCoreEvent(IGameVoiceClient.class, "onSpeakerShutUp", CoreManager.getAuthCore().getUserId());
        if (statistic) {
            MicStateUtils.saveMicState("Mic_Closed");
        }
        MLog.info("MediaCore", "closeMic");
        ChannelPlayer.getInstance().stop();
        CoreManager.getCore(ICoreDispatcher.class)
                .dispatch(IGameVoiceClient.class, "updateMicStatus", false);

        // Sends the time elapsed since the matching reportOpenMic, together with the ids it
        // captured.
        reportCloseMic();

        // Only a close with statistic true clears the flag, so subscribeMediaQuality can still
        // reopen a mic that was closed without it.
        if (statistic) {
            CommonPref.instance().putBoolean("k_last_mic_is_open" + LiveManager.getInstance().getSubChannelId(), false);
        }

        CommonUtils.dumpInfo("MediaCore");
    }

    // 打开关麦统计
    private void reportOpenMic() {
        // Captures the open time and the channel ids now, for reportCloseMic to reuse.
        openMicTime = System.currentTimeMillis();
        ChannelInfo ii = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        reportTopSid = ii.topSid;
        reportSubSid = ii.subSid;
        // Detail is a JSON object, for example {"sid":"100","ssid":"200"} for top 100 and sub 200.
        CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.OPEN_MIC, 0, String.format("{\"%s\":\"%s\",\"%s\":\"%s\"}", "sid", reportTopSid, "ssid", reportSubSid));
    }

    private void reportCloseMic() {
        // Example: opened at 10000 and closed at 25000 gives a duration of 15000 ms.
        long elapsed = System.currentTimeMillis() - openMicTime;
        CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.CLOSE_MIC, elapsed, String.format("{\"%s\":\"%s\",\"%s\":\"%s\"}", "sid", reportTopSid, "ssid", reportSubSid));
    }

    void onAudioSpeakerInfo(MediaVideoMsg.AudioSpeakerInfo asi) {
        // States 1 and 2 are only logged, and other states are ignored.
        switch (asi.state) {
            case 1:
                MLog.debug("MediaCore", "onAudioSpeakerInfoNotify AudioSpeakerInfo.Start");
                break;
            case 2:
                MLog.debug("MediaCore", "onAudioSpeakerInfoNotify AudioSpeakerInfo.Stop");
                break;
            default:
        }
    }

    void onMediaLinkInfo(MediaVideoMsg.MediaLinkInfo info) {
        switch (info.state) {
            case 0:
                MLog.info("MediaCore", "media link is Connecting");
                break;
            case 1:
                MLog.info("MediaCore", "media link is Connected");
                break;
            case 2:
                MLog.error("MediaCore", "media link is Disconnected.");
                break;
            default:
                MLog.info("MediaCore", "media link is unknown");
        }

        // Every link state, including unknown ones, is forwarded to MediaClient listeners.
        notifyCoreEvent(MediaClient.class, "onAudioLinkInfoNotify", info);
    }

    void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo info) {
        // Only state 3 raises a statistic, tagged with the current top and sub ids; the other
        // states are only logged or ignored.
        switch (info.state) {
            case 1:
                MLog.info("MediaCore", "nobody speaking");
                break;
            case 2:
                MLog.info("MediaCore", "somebody speaking");
                break;
            case 3:
                MLog.warn("MediaCore", "can not listen others say!!");
                Property property = new Property();
                property.putString("topsid", String.valueOf(topSid));
                property.putString("subsid", String.valueOf(subSid));
                CoreManager.getCore(StatisticReport.class).reportEvent(CoreManager.getCore(IAuthCore.class).getUserId(), "channelAudioWarning", "channelAudioNoVoice", property);
                break;
        }
    }

    /**
     * Built with this instance and set before the constructor body runs, so it is ready when the
     * constructor hands it to LiveManager.
     */
    private LiveManager.AudioInfoListener stateCallback = new MediaCallbackHandler(this);
}
