/*
 * Routes requests to enter a voice channel, given as a top channel id (sid) and a sub channel id
 * (ssid), down one of two paths. Each join first turns a sub id equal to the top id into 0 with
 * resolveSubSid and checks the request with checkJoinError. If the top id differs from the current
 * one, the current channel is left and joinChannelReal joins through the protocol session;
 * otherwise changeSubChannel on the game voice support switches sub channel. joinChannelReal
 * stores the context string of the last real join, and isMicUnionContext reads it back when an
 * event carries no context. reportJoin and reportLeave share a static join time from which the
 * stay duration is computed.
 */
package com.garvato.business.gamevoice;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.report.ReportCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.SessEvent;

public class ChannelInOutManager {

    /**
     * Handler set that the session is told to watch; the game voice handler is added to it again
     * on every real join.
     */
    private YYHandlerMgr handlerMgr;

    private ChannelInOutManager(YYHandlerMgr _handlerMgr) {
        handlerMgr = _handlerMgr;
    }

    /**
     * Creates the single instance lazily; once it exists, the handler set passed on later calls is
     * ignored.
     */
    public static ChannelInOutManager getInstance(final YYHandlerMgr _handlerMgr) {
        if (instance == null) {
            instance = new ChannelInOutManager(_handlerMgr);
        }

        return instance;
    }

    /**
     * Fetches the protocol session on first use and caches it in the session field.
     */
    @NonNull
    private ISession getSession(){
        if(null == session) {
            session = IProtoMgr.instance().getSess();
        }

        return session;
    }
    private static ChannelInOutManager instance;
    private ISession session;

    /**
     * Context of the most recent real join, keyed by top sid; joinChannelReal clears it before
     * putting, so it holds at most one entry.
     */
    private LongSparseArray<String> contexts = new LongSparseArray<>(1);

    private void exitCurrentChannel() {
        CoreManager.getGameVoiceSupport().leaveChannel();
    }

    /**
     * Joins through the session. The game voice handler is removed before it is added so repeated
     * joins don't register it twice, and the permission handler is cycled the same way. The
     * context is sent as its bytes, so a null context throws NullPointerException here.
     */
    private synchronized void joinChannelReal(long sid, long ssid, SparseArray<byte[]> appInfo, String context) {
        CoreManager.getMediaCore().switchVoice(true);
        MLog.info("ChannelInOutManager", "joinChannelReal ctx:%s", context);
        MLog.info("ChannelInOutManager", "joinChannel() before mCurChannelState=" + CoreManager.getGameVoiceSupport().getChannelState());
        MLog.info("ChannelInOutManager", "joinChannel() after mCurChannelState=" + ChannelState.Entering_Channel);

        if (null == session)
        {
            session = IProtoMgr.instance().getSess();
        }

        getSession().watch(handlerMgr);
        handlerMgr.remove(CoreManager.getGameVoiceSupport().getHandler());
        handlerMgr.add(CoreManager.getGameVoiceSupport().getHandler());

        CoreManager.getCore(GameVoiceStateCore.class).removePermissionHandler();
        CoreManager.getCore(GameVoiceStateCore.class).addPermissionHandler();

        // The session field is read directly here; it was filled just above if it was empty.
        session.join(sid, ssid, appInfo, context.getBytes());
        getSession().watch(handlerMgr);
        MLog.info("ChannelInOutManager", "mSession %d %d", sid, ssid);
        contexts.clear();
        contexts.put(sid, context);

        // A join counts as top-channel when the sub id equals the top id or is 0: (100, 0) and
        // (100, 100) report TopChannel, while (100, 200) reports SubChannel.
        boolean isJoinTopSid = sid == ssid || ssid == 0;

        CoreManager.getCore(StatisticReport.class).reportEvent(
                CoreManager.getAuthCore().getUserId(),
                "JoinChannel",
                isJoinTopSid ? "TopChannel" : "SubChannel",
                buildJoinProperty(sid, ssid)
        );
    }

    /**
     * Returns null when the join may go ahead, error 3000 for a top sid of 0, and 3001 when the
     * target is already the current channel.
     */
    private CoreError checkJoinError(final ChannelInfo channelInfo, final long sid, final long ssid) {
        if (sid == 0) {
            return nullTopSidError();
        }

        //检查是否重复加入
        if (isSameChannel(channelInfo, sid, ssid)) {
            return duplicateChannelError();
        }

        return null;
    }

    /**
     * A match needs a known current top sid equal to sid; then a sub id of 0 matches any current
     * sub channel, so current (100, 5) with request (100, 0) counts as the same channel, while
     * (100, 6) does not.
     */
    private boolean isSameChannel(ChannelInfo channelInfo, long sid, long ssid) {
        if (channelInfo != null && channelInfo.topSid != 0 && channelInfo.topSid == sid) {
            return (ssid == 0 || channelInfo.subSid == ssid);
        }
        return false;
    }

    private CoreError duplicateChannelError() {
        MLog.info("ChannelInOutManager", "joinChannel() the duplicate channel");
        return new CoreError(CoreError.Domain.Channel, 3001);
    }

    private CoreError nullTopSidError() {
        MLog.info("ChannelInOutManager", "joinChannel topSid is null");
        return new CoreError(CoreError.Domain.Channel, 3000);
    }

    /**
     * Unlike the other entry points, the error is returned to the caller instead of being
     * dispatched to listeners. Only a request for a sub channel under the current top sid becomes
     * a switch; any other request that passes checkJoinError leaves the current channel and joins
     * again through the session, with pass stored under key 0 of the app info.
     */
    public CoreError joinChannelWithResult(long sid, long ssid, String pass, @NonNull String context) {
        ssid = resolveSubSid(sid, ssid);
        CoreError error = checkJoinError(CoreManager.getGameVoiceSupport().getCurrentChannelInfo(), sid, ssid);
        if (error == null) {
            if (CoreManager.getGameVoiceSupport().getCurrentTopSid() == sid && ssid != 0) {  //加入当前顶级频道下的子频道
                joinChannelWithContext(sid, ssid, context);
            } else {
                //直接基于topsid加入
                exitCurrentChannel();
                joinChannelReal(sid, ssid, buildContextArray(pass), context);
            }
        }
        return error;
    }

    /**
     * 加入频道，出错时只记录日志
     */
    public void joinChannel2(long sid, long ssid, String pass) {
        try {
            // The context is fixed to join_channel, and any exception from the whole join path is
            // caught and logged.
            joinChannelInternal(sid, ssid, buildContextArray(pass), "join_channel");
        } catch (Exception ex) {
            MLog.error("ChannelInOutManager", "joinChannel err", ex);
        }
    }

    /**
     * Joins with an empty password, so the app info array stays empty.
     */
    public void joinChannelById(long sid, long ssid) {
        joinChannel2(sid, ssid, "");
    }

    /**
     * Passes topSid as both ids; resolveSubSid turns that into sub id 0, so the top channel itself
     * is joined with the mic_union context.
     */
    public void joinChannelSimple(long topSid) {
        joinMicUnionChannel(topSid, topSid, buildContextArray(""));
    }

    /**
     * The app info carries the kick context under key 1 and the bytes of "1" under key 2.
     */
    public void joinChannelWithKick(long topSid, long subSid, SessEvent.ETSessMultiKick multiKick) {
        joinChannelInternal(topSid, subSid, buildKickArray("", multiKick), "join_channel");
    }

    public void joinChannelWithKickContext(long topSid, long subSid,
                                           SessEvent.ETSessMultiKick multiKick, @NonNull String context) {
        joinChannelInternal(topSid, subSid, buildKickArray("", multiKick), context);
    }

    /**
     * Shared path for the public joins. A failure from checkJoinError is dispatched to
     * IGameVoiceClient listeners as onRequestJoinChannel with a null channel info.
     */
    private void joinChannelInternal(long sid, long ssid, SparseArray<byte[]> appInfo, String context) {
        ssid = resolveSubSid(sid, ssid);
        CoreError error = checkJoinError(CoreManager.getGameVoiceSupport().getCurrentChannelInfo(), sid, ssid);

        //检查JoinChannel的结果
        if (error == null) {
            // A different top sid means leaving the current channel first, because the session
            // join replaces the whole channel; the same top sid only switches sub channel.
            if (CoreManager.getGameVoiceSupport().getCurrentTopSid() != sid) { //加入新的topsid
                //先退出当前频道
                exitCurrentChannel();
                joinChannelReal(sid, ssid, appInfo, context);
            } else {
                //直接加入子频道
                joinChannelWithContext(sid, ssid, context);
            }
        } else {
            notifyJoinError(error);
        }
    }

    // 以 mic_union 为上下文加入频道
    private void joinMicUnionChannel(long sid, long ssid, SparseArray<byte[]> appInfo) {
        // Follows joinChannelInternal but fixes the context to mic_union, which isMicUnionContext
        // later recognizes.
        ssid = resolveSubSid(sid, ssid);
        CoreError error = checkJoinError(CoreManager.getGameVoiceSupport().getCurrentChannelInfo(), sid, ssid);

        if (error == null) {
            if (CoreManager.getGameVoiceSupport().getCurrentTopSid() != sid) {
                exitCurrentChannel();
                joinChannelReal(sid, ssid, appInfo, "mic_union");
            } else {
                joinChannelWithContext(sid, ssid, "mic_union");
            }
        } else {
            notifyJoinError(error);
        }
    }

    public void joinChannelWithContext(long sid, long ssid, String pass) {
        // The third parameter becomes the context; the password sent is always empty.
        joinChannelSession(sid, ssid, "", pass);
    }

    /**
     * Hands the switch to the game voice support with the flag argument set to false; in that call
     * the contexts argument comes before pass.
     */
    public void joinChannelSession(long sid, long ssid, String pass, String contexts) {
        CoreManager.getGameVoiceSupport().changeSubChannel(sid, ssid, contexts, false, pass);
    }

    /**
     * Maps a sub id equal to a positive top id to 0: (100, 100) becomes 0, while (100, 7) stays 7
     * and (0, 0) stays 0.
     */
    private long resolveSubSid(long topSid, long subSid) {
        if (topSid > 0 && topSid == subSid) {
            return 0;
        }

        return subSid;
    }

    private void notifyJoinError(CoreError error) {
        CoreManager.getCore(ICoreDispatcher.class).dispatch(
                IGameVoiceClient.class, "onRequestJoinChannel", null, error);
    }

    /**
     * An empty or null pass leaves the array empty; otherwise the bytes of pass go under key 0.
     */
    private SparseArray<byte[]> buildContextArray(String pass) {
        SparseArray appInfo = new SparseArray<>();
        if (!TextUtils.isEmpty(pass)) {
            appInfo.put(0, pass.getBytes());
        }
        return appInfo;
    }

    /**
     * Set by reportJoin and read by reportLeave. It is static, so it is shared by the whole class
     * and stays 0 until the first join report.
     */
    private static long lastJoinTime;

    /**
     * Records the join time, reports an enter-room event, tells the valued-user core about the
     * channel entry and starts the channel user heartbeat. The event JSON names the template by
     * whether play type 1 is active.
     */
    public static void reportJoin(long sid, long ssid) {
        lastJoinTime = System.currentTimeMillis();

        // Every value is formatted as a string: sid 100 and ssid 0 give
        // {"sid":"100","ssid":"0",...}.
        String json = String.format("{\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\"}",
                "sid",
                sid,
                "ssid",
                ssid,
                "templateName",
                CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "newTemplate" : "oldTemplate");
        CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.ENTER_ROOM, 0, json);



        CoreManager.getCore(ValuedUserCore.class).onValuableUserEvent(YypRecommend.ValuableUserEvent.enterChannel);
        CoreManager.getCore(TemplateCore.class).startSendChannelUserHeartInterval();

        MLog.info("ChannelInOutManager", "reportJoin, json: %s", json);
    }

    public static void reportLeave(long sid, long ssid) {
        // If reportJoin has not run, lastJoinTime is 0 and the duration equals the current epoch
        // time in milliseconds.
        long duration = System.currentTimeMillis() - lastJoinTime;
        String json = String.format("{\"%s\":\"%s\",\"%s\":\"%s\"}", "sid", sid, "ssid", ssid);
        CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.LEAVE_ROOM, duration, json);
        CoreManager.getCore(ValuedUserCore.class).onValuableUserEvent(YypRecommend.ValuableUserEvent.exitChannel);
        CoreManager.getCore(TemplateCore.class).stopSendChannelUserHeartInterval();

        MLog.info("ChannelInOutManager", "reportLeave, json: %s", json);
    }

    /**
     * Builds the same array as buildContextArray, adds the kick context under key 1 and the bytes
     * of "1" under key 2; multiKick must not be null.
     */
    private SparseArray<byte[]> buildKickArray(String pass, @NonNull SessEvent.ETSessMultiKick multiKick) {
        SparseArray appInfo = new SparseArray<>();
        if (!TextUtils.isEmpty(pass)) {
            appInfo.put(0, pass.getBytes());
        }
        appInfo.put(1, multiKick.mKickContext);
        appInfo.put(2, "1".getBytes());
        return appInfo;
    }

    /**
     * Prefers the event's own context. When that is empty, it falls back to the context stored by
     * the last real join for the event's top sid; for any other top sid the lookup gives null and
     * the result is false.
     */
    public boolean isMicUnionContext(@NonNull SessEvent.ETSessBase event) {
        String context = event.getCtx();
        if (TextUtils.isEmpty(context)) {
            context = contexts.get(event.getTopSid());
        }
        return "mic_union".equals(context);
    }

    /**
     * Statistic properties for the join event, with both ids as decimal strings.
     */
    private Property buildJoinProperty(long topSid, long subSid) {
        Property property = new Property();
        property.putString("topsid", String.valueOf(topSid));
        property.putString("subsid", String.valueOf(subSid));
        return property;
    }
}
