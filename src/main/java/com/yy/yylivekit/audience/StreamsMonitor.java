/*
 * Tracks the live streams of one channel for one user and reports them to a StreamsListener. open
 * moves the monitor to Opening, swaps its broadcast group subscription for a fresh one and sends a
 * stream-info query carrying a StartupListener that wraps the caller's OpenCallback;
 * setupStreamsBroadcast registers a broadcasting service that calls back into this monitor. Each
 * registration or subscription pushes a task onto one shared CleanupStack, and close flushes that
 * stack. Stream updates arrive through notifyStreamsChanged, which drops repeats of the current
 * version.
 */
package com.yy.yylivekit.audience;

import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.yylivekit.Env;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.audience.services.AcceptanceRules;
import com.yy.yylivekit.audience.services.QueryStreamInfoOperation;
import com.yy.yylivekit.audience.services.StreamsBroadcastingService;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.utils.CleanupStack;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

class StreamsMonitor {

    public interface OpenCallback {
        void onOpened();
    }

    interface StartupCallback {
        void onStartupSuccess();
    }

    enum State {
        Closed,
        Opening,
        Opened
    }

    public interface StreamsListener {
        void onUpdateLiveInfo(boolean needReq, Set<VideoInfo> ov, Set<AudioInfo> oa, Set<VideoInfo> mv,
                Set<AudioInfo> ma, Set<GroupInfo> group);

        void onUpdateSubscribers(boolean needReq, Set<TransConfig> cfgs);

        void onUpdateStreamStats(boolean needReq, Map<Long, Map<Short, Long>> quires);
    }

    /**
     * Acceptance rules handed to the broadcasting service in setupStreamsBroadcast; the
     * constructor leaves it null.
     */
    AcceptanceRules streamsService;
    public final StreamsListener listener;
    final Service service;
    final MediaService yyEnv;
    final long uid;
    Channel channel;
    State state;
    /**
     * Groups sent in subscribe requests and not yet unsubscribed; unsubscribeBroadcastGroup
     * empties it after sending its request.
     */
    private List<SvcRequest.UserGroupIdAndAppid> subscribedGroups = new ArrayList<>();

    /**
     * Starts Closed with version 0; setState logs a null -> Closed transition because state is
     * still null here. cleanupStack is declared at the bottom, but its initializer runs before
     * this body, so it is ready.
     */
    public StreamsMonitor(long uid, Channel channel, StreamsListener listener) {
        service = Service.getInstance();
        yyEnv = ServiceLocator.getInstance().getMediaVideo();
        setState(State.Closed);

        this.streamsVersion = 0;
        this.uid = uid;
        this.channel = channel;
        this.listener = listener;
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor create uid:" + uid + ",channel:" + channel
                + ",hash:" + StreamsMonitor.this.hashCode());
    }


    /**
     * The local streamsService shadows the field: the service is built from the AcceptanceRules
     * field plus a callback to this monitor, registered with Service, and a task to unregister it
     * is pushed so close can undo it.
     */
    final void setupStreamsBroadcast() {
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor setupStreamsBC hash:" + hashCode());
        StreamsBroadcastingService streamsService =
                new StreamsBroadcastingService(this.streamsService,
                        new StreamsMonitorCallback(StreamsMonitor.this));
        this.service.register(streamsService);
        cleanupStack.push("unregister streamsBC", new UnregisterStreamsTask(this, streamsService));
    }

    /**
     * Sends one subscribe request for a single group of type 2 keyed by channel.sub with one fixed
     * app id, then records that group so unsubscribeBroadcastGroup can undo it. The log runs
     * before addAll, so it prints the groups held before this call.
     */
    private void subscribeBroadcastGroup() {
        List<SvcRequest.UserGroupIdAndAppid> groups = new ArrayList<>();
        SvcRequest.UserGroupIdAndAppid grpKey =
                new SvcRequest.UserGroupIdAndAppid();
        grpKey.mGroupType = 2;
        grpKey.mGroupId = channel.sub;
        // the app id is a constant read through the Env instance
        Env.getInstance();
        grpKey.mAppIds = new int[]{
                10588
        };
        groups.add(grpKey);
        SvcRequest.SvcSubScribeGroupAndAppidReq subscribeReq =
                new SvcRequest.SvcSubScribeGroupAndAppidReq(groups.toArray(
                        new SvcRequest.UserGroupIdAndAppid[groups.size()]));
        IProtoMgr.instance().getSvc().sendRequest(subscribeReq);
        YYSdkLogger.info("StreamsMonitor", "subscribeBroadcastGroup :" + subscribedGroups);
        subscribedGroups.addAll(groups);
    }

    /**
     * Copies the recorded groups, sends one unsubscribe request covering all of them, then clears
     * the record; with nothing recorded no request is sent.
     */
    final void unsubscribeBroadcastGroup() {
        List<SvcRequest.UserGroupIdAndAppid> groups = new ArrayList<>();
        if (!FP.empty(subscribedGroups)) {
            groups.addAll(subscribedGroups);
        }
        YYSdkLogger.info("StreamsMonitor", "unSubscribeBroadcastGroup :" + subscribedGroups);
        if (!FP.empty(groups)) {
            SvcRequest.SvcUnsubScribeGroupAndAppidReq unsubscribeReq =
                    new SvcRequest.SvcUnsubScribeGroupAndAppidReq(groups.toArray(
                            new SvcRequest.UserGroupIdAndAppid[groups.size()]));
            IProtoMgr.instance().getSvc().sendRequest(unsubscribeReq);
            subscribedGroups.clear();
        }
    }

    /**
     * The callback must be non-null and the monitor must not already be Opened, or the junit
     * assertions throw. streamsVersion is reset so the first update after opening is reported,
     * unless it carries version 0.
     */
    public void open(boolean needReq, OpenCallback callback) {
        Assert.assertNotNull(callback);
        Assert.assertTrue(!State.Opened.equals(state));
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor open hash:" + hashCode());
        streamsVersion = 0;
        setState(State.Opening);

        // Unsubscribing first means a reopen replaces the previous group instead of adding a
        // second entry to subscribedGroups.
        unsubscribeBroadcastGroup();
        subscribeBroadcastGroup();

        // The task is pushed before the query is sent, so it is on the stack even if the query
        // never answers.
        cleanupStack.push("unSubscribeBroadcastGroup", new MonitorTask(this));
        startup(needReq, new StartupListener(StreamsMonitor.this, callback));
    }

    /**
     * Marks Closed first, then flushes the cleanup stack holding the tasks pushed by open and
     * setupStreamsBroadcast.
     */
    public void close() {
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor close hash:" + hashCode());
        setState(State.Closed);
        cleanupStack.flush(null);
    }

    /**
     * Reads the H.265 decode flag and records the start time; uid, channel, needReq and the flag
     * go into the query, and the StreamInfoQueryHandler receives the start time and the startup
     * callback. The local service shadows the field, which is the one used to send.
     */
    private void startup(boolean needReq, StartupCallback callback) {
        YYSdkLogger.info("StreamsMonitor", "startup YlkMediaConfigs=" + Env.getInstance().getMediaConfig() + ",hash:" + hashCode());
        boolean enable = Env.getInstance().getMediaConfig().isH265DecodeEnabled();
        long start = System.currentTimeMillis();
        QueryStreamInfoOperation service =
                new QueryStreamInfoOperation(uid, channel, needReq, enable,
                        new StreamInfoQueryHandler(StreamsMonitor.this, start, callback));
        this.service.send(service);
    }

    /**
     * Version of the last reported stream set; 0 means nothing reported since construction or the
     * last open.
     */
    private long streamsVersion;

    final void notifyStreamsChanged(boolean needReq, long version, Set<VideoInfo> ovList,
            Set<AudioInfo> oaList, Set<VideoInfo> mvList, Set<AudioInfo> maList,
            Set<GroupInfo> gList) {
        // Only equality is checked, so any different version, higher or lower, is accepted: after
        // open, versions 5, 5, 3 report the first 5, skip the second, then report 3.
        if (version == streamsVersion) {
            return;
        }

        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor streams updated ("
                + streamsVersion + " -> " + version
                + ") hash:" + StreamsMonitor.this.hashCode());
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor ovList: " + ovList + "\n\noaList: " + oaList);
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor mvList: " + mvList + "\n\nmaList: " + maList);
        YYSdkLogger.info("StreamsMonitor", "StreamsMonorot gList: " + gList);
        streamsVersion = version;

        // Each set is copied into a new HashSet so the listener gets its own collections; a null
        // set throws here.
        listener.onUpdateLiveInfo(needReq, new HashSet<>(ovList)
                , new HashSet<>(oaList)
                , new HashSet<>(mvList)
                , new HashSet<>(maList)
                , new HashSet<>(gList)
        );
    }

    /**
     * Repeated states are ignored, so the log shows only real transitions.
     */
    final void setState(State state) {
        if (this.state == state) {
            return;
        }
        YYSdkLogger.info("StreamsMonitor", "StreamsMonitor state: " + this.state + " -> "
                + state + ",hash:" + hashCode());
        this.state = state;
    }

    /**
     * Holds the undo tasks pushed by open and setupStreamsBroadcast until close flushes them.
     */
    private final CleanupStack cleanupStack = new CleanupStack("StreamsMonitor");
}
