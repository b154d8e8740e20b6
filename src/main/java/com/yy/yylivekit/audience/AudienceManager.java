/*
 * Singleton that ties audience playback to the channel lifecycle. On join it records the channel
 * and session id, opens a StreamsMonitor whose listener rewrites the cached published and playing
 * stream sets, and starts the subscription trigger, pushing undo tasks onto a cleanup stack. On
 * leave it resets its fields and flushes that stack. Listener and task classes in the package read
 * and replace the sets directly, and player changes go only through taskQueue. Role changes swap
 * the transmitter switch and replay the cached sets through the monitor listener.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.videoplayer.decoder.YYVideoLibMgr;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.VideoLibInfoAdapter;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.ClientRole;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.utils.CleanupStack;
import com.bratevik.db.DCImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import junit.framework.Assert;

public final class AudienceManager implements YLKLive.ChannelListener {

    static final String TAG = "Audience";

    /**
     * getEventHandler returns this no-op handler while eventHandler is null, so dispatch works
     * before the app registers a handler.
     */
    final AudienceEventListener defaultHandler = new EmptyAudienceEventHandler(this);
    AudienceEventListener eventHandler;

    private Channel channel;
    private long sessionId = 0;
    /**
     * Holds the line sequence from a line-info message whose lineFrom is 2, and is forwarded to
     * taskQueue.setMode; it is -1 until then and again after leave.
     */
    int lineSeq = -1;

    StreamsMonitor streamsMonitor;
    Set<GroupInfo> groupSet = new CopyOnWriteArraySet<>();

    PlayerController taskQueue;

    /**
     * videoSet and audioSet hold the monitor's published lists and the play sets hold its playing
     * lists; StreamsMonitorListener replaces all of them with fresh copies on every update.
     */
    Set<VideoInfo> videoSet = new CopyOnWriteArraySet<>();
    Set<AudioInfo> audioSet = new CopyOnWriteArraySet<>();
    Set<VideoInfo> videoPlaySet = new CopyOnWriteArraySet<>();
    Set<AudioInfo> audioPlaySet = new CopyOnWriteArraySet<>();
    Set<TransConfig> subscriberSet = new CopyOnWriteArraySet<>();

    /**
     * Latest statistics from a non-first monitor update; null until one arrives.
     */
    Map<Long, Map<Short, Long>> streamStats;

    private final CleanupStack cleanupStack = new CleanupStack(AudienceManager.class.getSimpleName());
    /**
     * Shared with TeardownMonitorTask so that diffing against the player-facing sets and
     * snapshotting them for removal never interleave.
     */
    final Object lock = new Object();

    /**
     * Cleared when the monitor opens; while true, ClientRoleListener reopens the monitor on
     * service readiness.
     */
    volatile boolean retryPending = false;
    boolean isAudience = true;
    private final MediaService mediaService = ServiceLocator.getInstance().getMediaVideo();
    /**
     * Player-facing baselines: the role-filtered sets that players currently hold, used as the old
     * side of each diff and read by SubscribeAllTask.
     */
    Set<GroupInfo> groupInfos;
    Set<VideoInfo> videoInfos;
    Set<AudioInfo> audioInfos;
    VideoStatsListener statsListener;
    PlayEventListener playListener;

    final AudienceEventListener getEventHandler() {
        return eventHandler == null ? defaultHandler : eventHandler;
    }

    /**
     * Empties the five cached sets but leaves subscriberSet, streamStats and the player-facing
     * baselines unchanged.
     */
    final void clearCaches() {
        groupSet.clear();

        audioSet.clear();
        videoSet.clear();

        audioPlaySet.clear();
        videoPlaySet.clear();
    }

    /**
     * The holder class builds the instance, and so runs the constructor, on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final AudienceManager instance = new AudienceManager();
    }

    private void initTaskQueue() {
        taskQueue = new PlayerController.PlayerControllerImpl(new PlayerStateHandler(this));
    }

    /**
     * Only message ids in this list pass the filter in AudienceMessageHandler, so an id with a
     * case in its switch but missing here is never dispatched.
     */
    private void registerMessageHandler() {
        YLKLive.getInstance().addMessageHandler(new AudienceMessageHandler(this, new ArrayList<Integer>() {
            {
                add(130);
                add(136);
                add(504);
                add(202);
                add(207);
                add(209);
                add(222);
                add(206);
                add(205);
                add(502);
            }
        }));
    }

    public static AudienceManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The video library is initialised before any listener is registered. The final switchRole
     * runs while streamsMonitor is still null, so it only sets the transmitter switch for the
     * audience role.
     */
    private AudienceManager() {
        YYSdkLogger.debug(TAG, "Audience init begin>>>>");

        YYVideoLibMgr.instance().init(Env.getInstance().getContext(), Env.getInstance().getModel().appId, Env.getInstance().getModel().appVer, android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, "");
        YYVideoLibMgr.instance().setVideoInfoListener(new VideoLibInfoAdapter());
        YVideoViewLayout.setUseYYVideoLib(true);
        YYSdkLogger.debug(TAG, "YYVideoLibMgr init finish");

        YLKLive.getInstance().addChannelListener(this);
        YLKLive.getInstance().addRoleListener(new ClientRoleListener(this));

        registerMessageHandler();
        initTaskQueue();

        switchRole(isAudience ? ClientRole.Audience : ClientRole.Anchor);

        YYSdkLogger.debug(TAG, "Audience init finish!!!!");
    }

    public void setEventHandler(AudienceEventListener eventHandler) {
        Assert.assertNotNull("AudienceEventHandler must no nil!", eventHandler);
        this.eventHandler = eventHandler;
    }


    public void setPlayEventListener(PlayEventListener listener2) {
        Assert.assertNotNull("IPlayEventListener must no nil!", listener2);
        this.playListener = listener2;
    }


    /**
     * The listener overwrites all five cached sets and turns null lists into empty ones. For that
     * reason the sets not passed in are copied first and restored afterwards. For example,
     * switching to Anchor with audioPlaySet {a1} pushes only the published sets, which empties
     * audioPlaySet, and the restore puts {a1} back.
     */
    void switchRole(ClientRole clientRole) {
        if (clientRole == ClientRole.Anchor) {
            SubscribHandler.instance.switchTransmitters(new AnchorSysSwitch.AnchorSysOnSwitch());
            if (streamsMonitor != null && streamsMonitor.listener != null) {
                Set<AudioInfo> tempThis = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(audioPlaySet);
                Set<VideoInfo> tempVideo = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(videoPlaySet);
                streamsMonitor.listener.onUpdateLiveInfo(false, videoSet, audioSet, null, null, groupSet);
                audioPlaySet = tempThis;
                videoPlaySet = tempVideo;
            }
        } else {
            SubscribHandler.instance.switchTransmitters(new AnchorSysSwitch.AnchorSysOffSwitch());
            if (streamsMonitor != null && streamsMonitor.listener != null) {
                Set<AudioInfo> audios = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(audioSet);
                Set<VideoInfo> videos = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(videoSet);
                streamsMonitor.listener.onUpdateLiveInfo(false, null, null, videoPlaySet, audioPlaySet, groupSet);
                audioSet = audios;
                videoSet = videos;
            }
        }
    }

    /**
     * Preconditions: no monitor may be open and a channel must be set, otherwise the asserts
     * throw. The baselines restart empty, and both the cache clear and the monitor teardown are
     * pushed for the next flush.
     */
    private void startStreams(boolean needLongLine) {
        Assert.assertNull(streamsMonitor);
        Assert.assertNotNull(this.channel);

        groupInfos = new CopyOnWriteArraySet<>();
        videoInfos = new CopyOnWriteArraySet<>();
        audioInfos = new CopyOnWriteArraySet<>();

        clearCaches();

        cleanupStack.push("Clean Old StreamInfos & GroupInfos", new CacheClearTask(this));

        StreamsMonitor streamsMonitor = new StreamsMonitor(sessionId, channel, new StreamsMonitorListener(this));
        YYSdkLogger.info(TAG, "StreamsMonitor open hash:" + hashCode());
        this.streamsMonitor = streamsMonitor;
        openMonitor(this.streamsMonitor, needLongLine);
        cleanupStack.push("teardownStreamsMonitor", new TeardownMonitorTask(this));
    }

    /**
     * Returns false for an empty set.
     */
    boolean hasType3Group(Set<GroupInfo> groupInfos) {
        for (GroupInfo groupInfo : groupInfos) {
            if (groupInfo.type == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null monitor is only logged, which happens when a retry fires before any join.
     */
    void openMonitor(StreamsMonitor monitor, boolean needLongLine) {
        if (monitor == null) {
            YYSdkLogger.info(TAG, "monitorOpen monitor = [" + monitor + "], needReqAvp = [" + needLongLine + "]");
            return;
        }
        monitor.open(needLongLine, new MonitorOpenCallback(this));
    }

    @Override
    public void onJoinSuccess(Channel channel) {
        YYSdkLogger.info(TAG, "onJoinSuccess channel:" + channel + ",hash:" + hashCode());
        this.channel = channel;
        // The streams are queried for the signed-in user's uid.
        sessionId = DCImpl.getUserId();

        // Flushing first tears down whatever a previous join left open. With a null channel the
        // method stops after this, and nothing is opened.
        cleanupStack.flush(null);

        if (channel == null)
            return;
        startStreams(true);
        SubscribHandler.instance.startTrigger();
        cleanupStack.push("stopTrigger", new StopTriggerTask(this));
    }

    @Override
    public void onJoinFailed(int errorCode, String errorDesc) {
    }

    @Override
    public void onLeave() {
        // Sending an all-null update makes the listener empty every cache and queue removal of
        // everything players hold, before the flush closes the monitor.
        if (streamsMonitor != null && streamsMonitor.listener != null) {
            streamsMonitor.listener.onUpdateLiveInfo(false, null, null, null, null, null);
        }
        taskQueue.clear();
        sessionId = 0;
        channel = null;
        retryPending = false;
        lineSeq = -1;
        // Env's streams version is reset along with the local uid.
        Env.getInstance().reserved = 0l;

        YYSdkLogger.info(TAG, "Audience onLeave hash:" + hashCode());

        SubscribHandler.instance.cleanStreams().cleanGroups().execute();

        // Runs the tasks pushed on join: stopping the trigger, tearing down the monitor and
        // clearing the caches.
        cleanupStack.flush(null);
    }
}
