/*
 * Runs the anchor-side publish flow as one process-wide instance. The constructor wires up the
 * camera, audio hub, media handler, video SDK and listeners. startPublishAudioToGroup then moves
 * from Idle to Pending and requests the channel's live meta. The start and stop audio and video
 * methods pass stream names from streamInfo, plus settings from videoParams, audioConfig and
 * videoConfig, to the media engine. Forwarding targets are kept in transferInfoSet: changing them
 * refreshes the heartbeat and sends stop operations through Service. appId, channel, userId and
 * streamInfo are shared by these calls and must be set before any publish or stop call reads them.
 */
package com.yy.yylivekit.anchor;

import android.annotation.SuppressLint;
import android.os.Build;

import com.duowan.mobile.Constant;
import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.MediaVideoMsg;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.mediaframework.YYVideoSDK;
import com.yy.mediaframework.base.VideoEncoderType;
import com.yy.videoplayer.utils.YMFLog;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.anchor.services.StopStreamOperation;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.FrameCallbacks;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.SizePair;
import com.yy.yylivekit.model.TransferInfo;
import com.yy.yylivekit.model.VideoOrientation;
import com.yy.yylivekit.model.VideoQuality;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.trigger.PeriodicJob;
import com.yy.yylivekit.trigger.PeriodicTrigger;
import com.yy.yylivekit.trigger.TimerPulse;
import android.util.Pair;
import com.yy.yylivekit.utils.ObservableValue;
import com.yy.yylivekit.utils.CleanupStack;
import com.yy.yylivekit.utils.VideoQualityCalc;
import com.bratevik.db.DCImpl;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import junit.framework.Assert;
import com.yy.PassthroughListener;
import com.yy.mediaframework.YYVideoLib2YCloudListener;

public class Publisher implements YLKLive.LiveEventListener {

    /**
     * Null-object defaults: setListener and setCallback substitute these for null, so the setters
     * never store null.
     */
    private static final EncoderCallback DEFAULT_LISTENER = new NoOpEncoderCallback();
    private static final PublishStatusListener DEFAULT_CALLBACK = new NoOpPublishStatusListener();

    /**
     * Both flags start true. The observers registered in observeEnabledFlags react to changes, and
     * getHeartbeatIntervalMs and updateTransferFilter read the current values.
     */
    final ObservableValue<Boolean> videoEnabled = new ObservableValue<>(true);
    final ObservableValue<Boolean> audioEnabled = new ObservableValue<>(true);
    VideoQuality videoQuality = VideoQuality.Standard;
    /**
     * startPublishAudioToGroup moves this from Idle to Pending, and stopPublishAudioToGroup
     * returns it to Idle; updateHeartbeat does nothing while it is Idle.
     */
    State state = State.Idle;
    boolean audioToGroup = false;
    int appId;
    Channel channel;
    LiveMeta streamInfo;
    private boolean cameraStarted = false;
    private boolean externalAudio = false;
    private SizePair audioConfig;
    YLKCamera camera;
    VideoEncoderType encoderType;
    EncodeConfig videoParams;
    boolean defaultEnabled = true;
    Set<String> names = new HashSet<>();
    long userId;

    private AudioEventHub helper;
    private Constant.AudioSceneMode audioSceneMode = Constant.AudioSceneMode.kAudioSceneNormalDelayNormalFlowHighQualityBroadCast;


    /**
     * Flushed in stopPublishAudioToGroup when a publish is torn down.
     */
    CleanupStack cleanupStack = new CleanupStack("Publisher");


    @SuppressLint("UseSparseArrays")
    Map<Byte, Integer> extraMetaData = new ConcurrentHashMap<>();
    /**
     * Starts as (0, null). startVideoPublish passes both parts to the engine, and onLeave clears
     * the map part only when the pair exists and its map is not empty.
     */
    Pair<Integer, ConcurrentHashMap<Long, MediaInvoke.ChannelMetaData>> channelMetaData
            = new Pair<>(0, null);
    Map<String, Object> extraParams = new ConcurrentHashMap<>();
    MediaService mediaEngine = ServiceLocator.getInstance().getMediaVideo();


    /**
     * updateHeartbeat restarts this trigger when it has stopped and reschedules heartbeatJob on
     * it; while heartbeatJob is null, no heartbeat is requested.
     */
    final PeriodicTrigger heartbeatTrigger = new PeriodicTrigger(new TimerPulse("Publisher"));
    PeriodicJob heartbeatJob;


    @SuppressLint("UseSparseArrays")
    Map<Integer, Integer> videoConfig = new ConcurrentHashMap<>();
    /**
     * Forwarding targets. Being copy-on-write, it can be iterated while registrations change
     * without a ConcurrentModificationException; updateTransferFilter replaces it with a rebuilt
     * set.
     */
    Set<TransferInfo> transferInfoSet = new CopyOnWriteArraySet<>();
    /**
     * Receives the live meta reply requested in startPublishAudioToGroup.
     */
    private LiveMetaRequester.LiveMetaListener channelCallback = new PublisherLiveMetaCallback(this);
    private LiveMetaRequester.LiveMetaListener fallbackCallback = new PublisherLiveMetaCallback(this);

    EncoderCallback listener = DEFAULT_LISTENER;

    boolean pendingStart = false;
    PublishStatusListener callback = DEFAULT_CALLBACK;

    private PreviewHolder previewHolder;
    private ServiceHolder statsCollector;

    /**
     * Publish settings read from Env in the constructor; they supply encodeMetaMap, fpsRange and
     * modifyInterval.
     */
    final com.yy.yylivekit.model.EncodeConfig config;


    /**
     * The holder class is initialised on the first call, and class initialisation runs the private
     * constructor exactly once, even when several threads call this first.
     */
    public static Publisher getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        videoEnabled.removeObservers(this);
        audioEnabled.removeObservers(this);
    }

    private static class InstanceHolder {
        private static final Publisher instance = new Publisher();
    }

    /**
     * Order matters: initCamera must run before the PreviewHolder is built, because the holder
     * takes camera.surfaceView. Registering as a live event listener is what makes onLeave get
     * called.
     */
    private Publisher() {
        config = Env.getInstance().getPublishConfig();
        YYSdkLogger.debug("Publisher", "Publisher init begin");
        YLKLive.getInstance().addChannelEventListener(new ChannelEventListener(this));
        initCamera();
        initHelper();
        initSupportedCodes();
        observeEnabledFlags();
        initLogger();
        YYVideoSDK.getInstance().initSDK(Env.getInstance().getContext(), Env.getInstance().getModel().appId, Env.getInstance().getModel().appVer, Build.VERSION.RELEASE, Build.MODEL, "");
        previewHolder = new PreviewHolder(camera.surfaceView);
        statsCollector = new ServiceHolder();
        YLKLive.getInstance().addLiveEventListener(this);
        ServiceLocator.getInstance().setPassthroughCallback(new PassthroughCallbackImpl(this));
        YCloudListenerImpl cloudListener = new YCloudListenerImpl(this);
        YYVideoSDK.getInstance().setYYVideoLib2YCloudListener(cloudListener);
        YYSdkLogger.debug("Publisher", "Publisher init finish");
    }

    /**
     * For example, with video enabled and fpsRange.video at 5, the job period becomes 5000 before
     * it is asked to fire. Env's sequence is advanced before each fire.
     */
    final void updateHeartbeat() {
        YYSdkLogger.info("Publisher", "updateHeartbeat: state=" + state + ",heartbeatJob = " + heartbeatJob);
        // There is nothing to refresh without an active publish or a job to run.
        if (State.Idle.equals(state) || heartbeatJob == null) {
            return;
        }
        // The trigger may have stopped since the job was created, so it is restarted before the
        // job is asked to fire.
        if (!heartbeatTrigger.isRunning()) {
            YYSdkLogger.info("Publisher", "PeriodicTrigger to ReStart");
            heartbeatTrigger.start();
        }
        Env.getInstance().nextSequence();
        heartbeatJob.period = getHeartbeatIntervalMs();
        heartbeatJob.requestFire();
    }

    /**
     * Lists only the qualities that have an encode meta in the config, ordered by
     * VideoQualityComparator; adapterEncodeMeta chooses from this list.
     */
    public List<VideoQuality> getSupportedQualities() {
        ArrayList<VideoQuality> qualityList = new ArrayList<>(config.encodeMetaMap.keySet());
        Collections.sort(qualityList, new VideoQualityComparator(this));
        return qualityList;
    }

    /**
     * Derives one filter type from the two flags and applies it to every forwarding target. Audio
     * off with video on gives Audio, audio on with video off gives Video, and both on or both off
     * give Nil. Each entry is rebuilt from its uid, cid, sid and micNo with the new type, and the
     * whole set is replaced.
     */
    final void updateTransferFilter() {
        TransferInfo.FilterType filterType = TransferInfo.FilterType.Nil;
        if (audioEnabled.getValue().equals(false) && videoEnabled.getValue().equals(true)) {
            filterType = TransferInfo.FilterType.Audio;
        } else if (audioEnabled.getValue().equals(true) && videoEnabled.getValue().equals(false)) {
            filterType = TransferInfo.FilterType.Video;
        }
        Set<TransferInfo> infoSet = new HashSet<>();
        for (TransferInfo info : transferInfoSet) {
            infoSet.add(new TransferInfo(info.uid, new com.yy.yylivekit.model.Channel(info.cid, info.sid), info.micNo, filterType));
        }
        transferInfoSet = infoSet;
        YYSdkLogger.info("Publisher", "changeTransferWithEnableValue infoSet = [" + infoSet + "], filterType = [" + filterType + "]");

    }

    /**
     * The config value is multiplied by 1000: the video value while video is enabled, otherwise
     * the audio value. For example, 3 gives 3000.
     */
    final long getHeartbeatIntervalMs() {
        return (videoEnabled.getValue() ? config.fpsRange.video : config.fpsRange.audio) * 1000L;
    }

    public AudioEventHub getHelper() {
        return helper;
    }

    /**
     * Returns 4 when not Idle and 2001 when there is no current channel. Otherwise it returns 0
     * after moving to Pending, and the live meta reply then arrives in channelCallback.
     */
    public int startPublishAudioToGroup() {
        YYSdkLogger.info("Publisher", "startPublishAudioToGroup:" + audioToGroup);
        if (this.state != State.Idle) {
            YYSdkLogger.error("Publisher", "startPublishAudioToGroup already in state: " + this.state);
            return 4;
        }
        mediaEngine.liveSwitchAnchorSys(true);
        Env.getInstance().nextSequence();
        videoEnabled.setValue(false);
        audioEnabled.setValue(false);
        this.audioToGroup = true;
        appId = YLKLive.getInstance().getAppId();
        channel = YLKLive.getInstance().getChannel();
        if (null == channel) {
            YYSdkLogger.error("Publisher", "startPublishAudioToGroup channel is null");
            return 2001;
        }

        YYSdkLogger.info("Publisher", "startPublishAudioToGroup appId:" + appId + " channel: " + channel + " v: " + String.valueOf(videoEnabled.getValue()) + " a: " + String.valueOf(audioEnabled.getValue()) + " g:" + audioToGroup);
        // This userId, together with channel and streamInfo, is what the stop operations in this
        // class send.
        userId = DCImpl.getUserId();
        state = Publisher.State.Pending;
        LiveMetaRequester.requestLiveMeta(channel, channelCallback);
        return 0;
    }

    /**
     * Returns 4 if already Idle. Otherwise it resets to Idle, turns both flags back on, flushes
     * the cleanup stack, clears the audio-group, camera-started and external-audio flags, and
     * drops all forwarding targets, then returns 0.
     */
    public int stopPublishAudioToGroup() {
        if (state == State.Idle) {
            YYSdkLogger.error("Publisher", "stopPublishAudioToGroup state : " + state);
            return 4;
        }
        YYSdkLogger.info("Publisher", "stopPublishAudioToGroup");
        state = State.Idle;
        audioEnabled.setValue(true);
        videoEnabled.setValue(true);
        cleanupStack.flush(null);
        audioToGroup = false;
        cameraStarted = false;
        externalAudio = false;
        transferInfoSet.clear();
        return 0;
    }

    private void initHelper() {
        helper = new AudioEventHub();
    }

    final boolean isSuperHighQualityAudio() {
        return audioSceneMode == Constant.AudioSceneMode.kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast;
    }

    /**
     * Camera events reach this publisher through CameraEventRelay.
     */
    private void initCamera() {
        camera = new YLKCamera();
        camera.setListener(new CameraEventRelay(this));
    }

    private void observeEnabledFlags() {
        audioEnabled.observe(this, false, new AudioEnabledObserver(this));
        videoEnabled.observe(this, false, new VideoEnabledObserver(this));
    }

    private void initSupportedCodes() {
        // media type ids handed over to the publish handler
        List<Integer> list = new ArrayList<Integer>() {{
            add(500);
            add(122);
            add(114);
            add(132);
            add(301);
            add(137);
            add(133);
            add(208);
            add(304);
            add(124);
            add(131);
            add(101);
            add(201);
        }};
        YLKLive.getInstance().addMediaHandler(new AnchorPublishHandler(this, list));
    }

    private void initLogger() {
        YMFLog.registerLogger(YLKLive.getInstance().getLogger());
    }

    /**
     * Resolves the current quality and camera orientation into an encode meta, which may also
     * update videoQuality, and pairs it with the config's modify interval.
     */
    final EncodeConfig buildVideoParams() {
        LiveMeta.EncodeMeta encodeMeta = adapterEncodeMeta(videoQuality, camera.orientation);
        return new EncodeConfig(encodeMeta, config.modifyInterval);
    }

    /**
     * The scene mode is set before the stream starts. External audio goes through the
     * encoded-audio path, taking the channel count from audioConfig.height and the sample rate
     * from audioConfig.width; internal audio passes only the stream type. Both paths need
     * streamInfo.audio set, and the external path also needs audioConfig.
     */
    final void startAudioPublish() {
        mediaEngine.setAudioSceneMode(audioSceneMode);
        if (externalAudio) {
            mediaEngine.liveStartEncodedAudioPublish(
                    appId, streamInfo.audio.name, true, new ArrayList<String>(),
                    new HashMap<Integer, Integer>() {{
                        put(MediaVideoMsg.LiveStreamCfgKey.STREMA_CONFIG_KEY_AUDIO_CHANNELS, audioConfig.height);
                        put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_AUDIO_SAMPLERATE, audioConfig.width);
                        put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_TYPE, MediaVideoMsg.LiveStreamType.STREAM_TYPE_AUDIO);
                    }}
            );
            YYSdkLogger.info("Publisher", "start external audio publish appId: " + appId + " name:" + streamInfo.audio.name);
        } else {
            mediaEngine.liveStartAudioPublish(
                    appId, streamInfo.audio.name, true, new ArrayList<String>(),
                    new HashMap<Integer, Integer>() {{
                        put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_TYPE, MediaVideoMsg.LiveStreamType.STREAM_TYPE_AUDIO);
                    }}
            );
            YYSdkLogger.info("Publisher", "start internal audio publish appId: " + appId + " name:" + streamInfo.audio.name);
        }
    }

    /**
     * Metadata goes to the engine before the stream starts. currate is divided by 1000 to undo
     * EncodeConfig's scaling, so 1200000 is sent as 1200. videoParams and streamInfo.video must be
     * set beforehand.
     */
    final void startVideoPublish() {
        mediaEngine.setExtraMetaData(extraMetaData);
        mediaEngine.setChannelMetaData(channelMetaData.first, channelMetaData.second);
        videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_CODE_RATE, videoParams.currate / 1000);
        videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_HEIGHT, videoParams.height);
        videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_RESOLUTION_WIDTH, videoParams.width);
        videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_FRAME_RATE, videoParams.frameRate);
        videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_ENCODE_TYPE, EncoderCodecs.getEncoderFamily(videoParams.encodeType));
        mediaEngine.liveStartEncodedVideoPublish(appId, streamInfo.video.name, true, null, videoConfig);
        YYSdkLogger.info("Publisher", "start video publish appId: " + appId + " name:" + streamInfo.video.name + " params: " + videoParams);

        // Unless the camera is marked as started, the frame forwarder is attached before streaming
        // begins, so frames produced right after the start already have a callback.
        if (!cameraStarted) {
            camera.setFrameCallback(new FrameDataForwarder(this));
            camera.startStreaming();
        }
    }

    /**
     * junit's Assert throws on null. Any entry with the same uid, cid and sid is removed first, so
     * registering the same target again replaces it (for example with a new micNo or filter type)
     * instead of adding a second entry.
     */
    public int registerTransferInfo(TransferInfo info) {
        Assert.assertNotNull(info);
        YYSdkLogger.info("Publisher", "registerTransferInfo info:" + info);
        removeSameTransferInfo(info.uid, info.cid, info.sid);
        transferInfoSet.add(info);
        updateHeartbeat();
        return 0;
    }

    /**
     * Removes by equality, then sends a stop operation for the given info whether or not it was in
     * the set, and refreshes the heartbeat.
     */
    public int unregisterTransferInfo(TransferInfo info) {
        Assert.assertNotNull(info);
        YYSdkLogger.info("Publisher", "unRegisterTransferInfo info:" + info);
        transferInfoSet.remove(info);
        stopTransferToOther(info);
        updateHeartbeat();
        return 0;
    }

    /**
     * Passing null restores the no-op default instead of clearing the listener.
     */
    public int setListener(EncoderCallback listener) {
        this.listener = listener != null ? listener : DEFAULT_LISTENER;
        return 0;
    }

    public int setCallback(PublishStatusListener callback) {
        this.callback = callback != null ? callback : DEFAULT_CALLBACK;
        return 0;
    }

    /**
     * Compares each entry's uid, cid and sid with the three arguments in that order. Matches are
     * collected first and removed afterwards, which keeps this correct even after
     * updateTransferFilter has replaced the set with a HashSet, where removing during iteration
     * would throw. Returns 0 if anything was removed and 1 otherwise.
     */
    int removeSameTransferInfo(long sid, long topChannelId, long subChannelId) {
        Set<TransferInfo> infoToRemove = new HashSet<>();
        for (TransferInfo tri : transferInfoSet) {
            boolean isEqual = (tri.uid == sid && tri.cid == topChannelId && tri.sid == subChannelId);
            if (isEqual) {
                infoToRemove.add(tri);
                YYSdkLogger.info("Publisher", "removeSameTransferInfo remove: tri = [" + tri + "]");
            }

        }
        if (!FP.empty(infoToRemove)) {
            transferInfoSet.removeAll(infoToRemove);
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Wraps the single target in its own set and sends a stop operation for it with the current
     * userId, channel and streamInfo, acknowledged through StartAckListener.
     */
    private void stopTransferToOther(final TransferInfo info) {
        YYSdkLogger.info("Publisher", "stopTransferToOther info:" + info);
        Set<TransferInfo> infoSet = new HashSet<TransferInfo>();
        infoSet.add(info);
        Service.getInstance().send(new StopStreamOperation(userId, channel, streamInfo, infoSet, Env.getInstance().getBaseTime(), new StartAckListener(this)));
    }

    /**
     * Like startAudioPublish, this needs streamInfo.audio set.
     */
    final void stopAudioPublish() {
        mediaEngine.liveStopAudioPublish(appId, streamInfo.audio.name);
        YYSdkLogger.info("Publisher", "stop audio publish appId: " + appId + " name:" + streamInfo.audio.name);

    }

    /**
     * Reverses startVideoPublish: the camera stops streaming and its frame callback is cleared
     * before the engine stream stops. The cast picks the EncodedFrameListener overload of
     * setFrameCallback for the null argument.
     */
    final void stopVideoPublish() {
        if (!cameraStarted) {
            camera.stopStreaming();
            camera.setFrameCallback((FrameCallbacks.EncodedFrameListener) null);
        }
        mediaEngine.liveStopVideoPublish(appId, streamInfo.video.name);
        YYSdkLogger.info("Publisher", "stop video publish appId: " + appId + " name:" + streamInfo.video.name);
    }

    /**
     * Stops forwarding to all registered targets in one operation acknowledged by StopAckListener;
     * with no targets it only logs. The set itself is not cleared here.
     */
    final void stopStream() {
        if (FP.empty(transferInfoSet)) {
            YYSdkLogger.info("Publisher", "OpStopStream transferInfoSet empty");
        } else {
            YYSdkLogger.info("Publisher", "OpStopStream transferInfoSet:" + transferInfoSet);
            Service.getInstance().send(new StopStreamOperation(userId, channel, streamInfo, transferInfoSet, Env.getInstance().getBaseTime(), new StopAckListener(this)));
        }
    }

    @Override
    public void onEvent(int event, String reason) {
    }

    /**
     * Clears the per-channel extra params and metadata, so values from the channel being left are
     * not sent by a later startVideoPublish; publish state is handled by ChannelEventListener.
     */
    @Override
    public void onLeave() {
        YYSdkLogger.info("Publisher", "Publisher onLeave");
        if (!FP.empty(extraParams)) {
            extraParams.clear();
        }
        if (channelMetaData != null && !FP.empty(channelMetaData.second)) {
            channelMetaData.second.clear();
        }
        if (!FP.empty(extraMetaData)) {
            extraMetaData.clear();
        }
    }

    @Override
    public void onChannelChanged(Channel channel) {

    }

    /**
     * Rebuilds each target with excludeType as its filter and sends one stop operation
     * acknowledged by ReleaseAckListener; neither the given set nor transferInfoSet is changed.
     */
    void stopTransferWithFilterType(Set<TransferInfo> infoSet, TransferInfo.FilterType excludeType) {
        Set<TransferInfo> infos = new HashSet<>();
        for (TransferInfo info : infoSet) {
            infos.add(new TransferInfo(info.uid, new com.yy.yylivekit.model.Channel(info.cid, info.sid), info.micNo, excludeType));
        }
        YYSdkLogger.info("Publisher", "stopTransferWithFilterType infoSet = [" + infos + "], keepType = [" + excludeType + "]");
        Service.getInstance().send(new StopStreamOperation(userId, channel, streamInfo, infos, Env.getInstance().getBaseTime(), new ReleaseAckListener(this)));

    }

    /**
     * VideoQualityCalc maps the request onto one of the supported levels. A different result is
     * logged as a warning, and the chosen level is stored in videoQuality, so later calls start
     * from the level actually used. In landscape the meta is converted with toLandscape.
     */
    LiveMeta.EncodeMeta adapterEncodeMeta(VideoQuality videoQuality, VideoOrientation orientation) {
        YYSdkLogger.info("Publisher", "adapterEncodeMeta videoQuality = [" + videoQuality + "], orientation = [" + orientation + "]");
        VideoQuality newQuality = VideoQualityCalc.selectQualityLevel(getSupportedQualities(), videoQuality);
        if (!newQuality.equals(videoQuality)) {
            YYSdkLogger.warn("Publisher", "adapterEncodeMeta wants to set quality: " + videoQuality + " actual: " + newQuality);
        }
        LiveMeta.EncodeMeta encodeMeta = config.encodeMetaMap.get(newQuality);
        if (orientation == VideoOrientation.Landscape) {
            encodeMeta = LiveMeta.EncodeMeta.toLandscape(encodeMeta);
        }
        this.videoQuality = newQuality;
        YYSdkLogger.info("Publisher", "adapterEncodeMeta encodeMeta = [" + encodeMeta + "]");
        return encodeMeta;
    }

    public enum State {
        Idle,
        Pending,
        Publishing,
    }

    /**
     * Follows the channel for the publisher: leaving the channel ends a running publish.
     */
    static class ChannelEventListener implements YLKLive.ChannelJoinListener {

        final Publisher publisher;

        ChannelEventListener(Publisher publisher) {
            this.publisher = publisher;
        }

        @Override
        public void onJoinSuccess(Channel channel) {
            YYSdkLogger.info("Publisher", "onJoinSuccess channel:" + channel);
        }

        @Override
        public void onJoinFailed(int code, String msg) {
            YYSdkLogger.info("Publisher", "onJoinFailed code:" + code + ", msg:" + msg);
        }

        @Override
        public void onLeave() {
            YYSdkLogger.info("Publisher", "onLeave state:" + publisher.state);
            // stopPublishAudioToGroup would return 4 when Idle, so this check only avoids that
            // error call.
            if (publisher.state != Publisher.State.Idle) {
                publisher.stopPublishAudioToGroup();
            }
        }
    }

    /**
     * Hands the media proxy's pass-through config (for example the PTS strategy) on to the video
     * library that encodes the publisher's stream.
     */
    static class PassthroughCallbackImpl implements PassthroughListener {

        final Publisher publisher;

        PassthroughCallbackImpl(Publisher publisher) {
            this.publisher = publisher;
        }

        @Override
        public void onPassthroughDataUp(int type, int subType, HashMap data) {
            YYSdkLogger.info("Publisher", "onPassthroughDataUp type:" + type + ", subType:" + subType + ", data:" + data);
            YYVideoSDK.getInstance().onPassthroughData(type, subType, data);
        }
    }

    /**
     * The publisher's listener registered with the video library.
     */
    static class YCloudListenerImpl implements YYVideoLib2YCloudListener {

        final Publisher publisher;

        YCloudListenerImpl(Publisher publisher) {
            this.publisher = publisher;
        }
    }
}
