/*
 * Sends channel presence heartbeats to statistics: one on join, one on exit, one when the app
 * switches between foreground and background inside a channel, and a periodic one every three
 * minutes. Visibility and channel join/leave events arrive through the annotated listener methods.
 * These update shared state (channelId, isForeground, start times, session ids) and arm one of two
 * Runnables on ScheduledTask; each Runnable calls back here and re-arms itself. Every report goes
 * through sendReport, which measures durations on the elapsed-realtime clock, builds a
 * StatisContent and hands it to StatisticReport. Reports are dropped while channelId is 0.
 */
package com.garvato.business.heartbeat;

import android.content.Context;
import android.os.SystemClock;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.StatisticConstants;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.IAppClient;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class HiidoHeartBeatReportImpl extends CoreClientBase implements HeartBeatReport {
    /**
     * Sent as subsid. It is set to channelId when the join event gives sid 0, and it is cleared
     * together with channelId on leave.
     */
    private long subChannelId;
    /**
     * 是否在前台
     */
    private boolean isForeground;
    /**
     * 当前前后台状态的开始时间（秒）
     */
    private long sessionStartTime;
    /**
     * 进入频道的时间（秒）
     */
    private long channelStartTime;
    /**
     * 0 means not in a channel. In that state sendReport drops every report and onAppVisibleChange
     * ignores events.
     */
    private long channelId;
    /**
     * 前后台 session id
     */
    private String sessionId;
    /**
     * 频道 session id
     */
    private String channelSessionId;
    /**
     * The first visibility event only seeds isForeground, so the starting state is never reported
     * as a transition.
     */
    private boolean firstVisibleChange = true;
    /**
     * Lazy caches for identifiers. A null result is fetched again on the next call.
     */
    private String deviceId;
    private String macAddress;
    private String hdid;
    /**
     * 在频道内停留在前台时，每3分钟触发一次，发送前台协议
     *
     * @see #onAppVisibleChange(boolean)
     * @see #reportMoveForeground()
     */
    private Runnable foregroundTask = new ForegroundTimeoutTask(this);
    /**
     * 在频道内躲到后台时，每3分钟触发一次，发送后台协议
     *
     * @see #onAppVisibleChange(boolean)
     * @see #reportMoveBackground()
     */
    private Runnable backgroundTask = new BackgroundTimeoutTask(this);

    public HiidoHeartBeatReportImpl() {
        CoreManager.registerAnnotatedClient(this);
        sessionStartTime = channelStartTime = getElapsedRealtimeSeconds();
        sessionId = buildSessionId(sessionStartTime);
        channelSessionId = buildSessionId(channelStartTime);
    }

    private String getMacAddress() {
        if (macAddress == null) {
            macAddress = CoreManager.getCore(StatisticReport.class).getMacAddress(BasicConfig.getInstance().getAppContext());
        }
        return macAddress;
    }

    /**
     * 网络类型
     */
    private String getNetType() {
        // Returns "0" when there is no context, or for any network code other than 1 to 4. Those
        // four codes are remapped, not passed through, so code 2 gives "1".
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return "0";
        }
        switch (NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext())) {
            case 2:
                return "1";
            case 3:
                return "2";
            case 1:
                return "3";
            case 4:
                return "4";
        }
        return "0";
    }

    /**
     * 渠道号
     */
    private String getChannelId() {
        return AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext());
    }

    private long getElapsedRealtimeSeconds() {
        // Whole seconds since boot, truncated, so 12,999 ms gives 12. This clock keeps running in
        // deep sleep and ignores wall-clock changes, so the durations never run backwards.
        return SystemClock.elapsedRealtime() / 1000L;
    }

    /**
     * 格式化出 session id
     *
     * @param sessionStartTime 当前的启动时间
     */
    private synchronized String buildSessionId(long sessionStartTime) {
        // The key is start seconds, device id, channelId and a random number. nextInt(8999) + 1000
        // lies in 1000..9998, so ids built in the same second for the same channel can still
        // differ.
        String key = String.valueOf(sessionStartTime);
        key += getDeviceId() + channelId;
        key += String.valueOf(new Random().nextInt(9000 - 1) + 1000);
        return MD5Utils.getMD5String(key);
    }

    /**
     * 当前用户 uid，未登录时取匿名 uid
     */
    private long getUid() {
        // Uses the logged-in uid if it is nonzero, otherwise the anonymous uid unless that is -1,
        // otherwise 0. Any Throwable is logged and leaves the result at 0.
        long uid = 0;
        try {
            if (CoreManager.getAuthCore().getUserId() != 0L) {
                uid = CoreManager.getAuthCore().getUserId();
            } else if (CoreManager.getAuthCore().getAnoymousUid() != -1) {
                uid = CoreManager.getAuthCore().getAnoymousUid();
            }
        } catch (Throwable e) {
            MLog.error("HiidoHeartBeatReportImpl", e);
        }
        return uid;
    }

    private String getDeviceId() {
        if (deviceId == null) {
            deviceId = CoreManager.getCore(StatisticReport.class).getImei(BasicConfig.getInstance().getAppContext());
        }
        return deviceId;
    }

    private String getAppVersion() {
        return VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
    }

    /**
     * Periodic background report: type 1, btype "1". It does not reset sessionStartTime, so dr
     * keeps growing. Backgrounded at 1000 s, the reports at 1180 s and 1360 s carry dr 180 and
     * 360.
     */
    final void sendBackgroundLastTask() {
        MLog.info("HiidoHeartBeatReportImpl", "sendBgLastTask after background last 3 min");
        sendReport(1, false);
        // Both tasks are cancelled before rescheduling, so only one task stays pending. The task
        // keeps re-arming itself until another event cancels it.
        ScheduledTask.getInstance().removeCallbacks(foregroundTask);
        ScheduledTask.getInstance().removeCallbacks(backgroundTask);
        ScheduledTask.getInstance().scheduledDelayed(backgroundTask, TimeUnit.MINUTES.toMillis(3));
    }

    /**
     * Outside a channel the event is dropped, and isForeground and the session are not updated.
     * Inside a channel, a transition is reported first, while sessionStartTime still marks the
     * state being left, so dr measures that state; the session is reset only afterwards.
     */
    @CoreClientListener(coreClientClass = IAppClient.class)
    public void onAppVisibleChange(boolean isVisible) {
        if (firstVisibleChange) {
            firstVisibleChange = false;
            this.isForeground = isVisible;
            return;
        }
        if (channelId == 0) {
            return;
        }
        // A repeated event in the same state sends nothing and only cancels the opposite task. It
        // still falls through to reset the session.
        if (isVisible) {
            ScheduledTask.getInstance().removeCallbacks(backgroundTask);
            if (!isForeground) {
                reportMoveForeground();
                ScheduledTask.getInstance().removeCallbacks(foregroundTask);
                ScheduledTask.getInstance().scheduledDelayed(foregroundTask, TimeUnit.MINUTES.toMillis(3));
            }
        } else {
            ScheduledTask.getInstance().removeCallbacks(foregroundTask);
            if (isForeground) {
                reportMoveBackground();
                ScheduledTask.getInstance().removeCallbacks(backgroundTask);
                ScheduledTask.getInstance().scheduledDelayed(backgroundTask, TimeUnit.MINUTES.toMillis(3));
            }
        }
        sessionStartTime = getElapsedRealtimeSeconds();
        sessionId = buildSessionId(sessionStartTime);
        this.isForeground = isVisible;
    }

    /**
     * 加入频道
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long vid, long sid) {
        // vid 0 is ignored. When the join is for the channel already held, an exit is sent first
        // with the old sub-channel and durations, before those fields are overwritten.
        if (vid == 0) {
            return;
        }
        if (channelId == vid) {
            reportSubChannelExit();
        }
        channelId = vid;
        subChannelId = sid == 0 ? channelId : sid;
        // Both clocks and both session ids restart, so dr and tdr count from this join.
        sessionStartTime = channelStartTime = getElapsedRealtimeSeconds();
        sessionId = buildSessionId(sessionStartTime);
        channelSessionId = buildSessionId(channelStartTime);
        ScheduledTask.getInstance().removeCallbacks(foregroundTask);
        ScheduledTask.getInstance().removeCallbacks(backgroundTask);
        // The periodic task matches the current state, so the first periodic report after joining
        // uses the right foreground or background type.
        if (isForeground) {
            ScheduledTask.getInstance().scheduledDelayed(foregroundTask, TimeUnit.MINUTES.toMillis(3));
        } else {
            ScheduledTask.getInstance().scheduledDelayed(backgroundTask, TimeUnit.MINUTES.toMillis(3));
        }
        // Sent after the reset, so the join report carries dr and tdr near 0 and always btype "0".
        reportJoined();
    }

    /**
     * 离开频道
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        if (isForeground) {
            MLog.info("HiidoHeartBeatReportImpl", "leave channel foreground report");
        } else {
            MLog.info("HiidoHeartBeatReportImpl", "leave channel background report");
        }
        // The exit is reported before the ids are zeroed, because sendReport drops anything sent
        // while channelId is 0.
        ScheduledTask.getInstance().removeCallbacks(backgroundTask);
        ScheduledTask.getInstance().removeCallbacks(foregroundTask);
        reportChannelExit(isForeground);
        subChannelId = channelId = 0;
    }

    private void reportSubChannelExit() {
        MLog.info("HiidoHeartBeatReportImpl", "reportExitSubChannel");
        reportChannelExit(isForeground);
    }

    /**
     * @see #reportChannelExit(boolean)
     * @see #reportJoined()
     */
    private synchronized void sendReport(int type, boolean isFg) {
        if (channelId == 0) {
            MLog.warn("HiidoHeartBeatReportImpl", "上报参数为频道号为0，终止上报");
            return;
        }
        StatisContent content = new StatisContent();
        long currentTimeSecond = getElapsedRealtimeSeconds();
        // dr is the time in the current foreground or background session; tdr is the time since
        // joining. Example: join at 500 s, background at 800 s, periodic report at 980 s gives dr
        // 180 and tdr 480.
        long foregroundTime = currentTimeSecond - sessionStartTime;
        long channelTime = currentTimeSecond - channelStartTime;
        // Type codes sent here: 1 periodic, 2 join, 3 exit, 4 moved to background, 5 moved to
        // foreground.
        content.put("type", String.valueOf(type));
        content.put("btype", isFg ? "0" : "1");/*前台上传*/
        content.put("appkey", StatisticConstants.APP_KEY);
        content.put("ver", getAppVersion());
        content.put("uid", getUid());
        content.put("imei", getDeviceId());
        content.put("mac", getMacAddress());
        content.put("hdid", getHdid());
        content.put("sid", channelId);
        content.put("subsid", subChannelId);
        content.put("net", getNetType());
        content.put("source", getChannelId());
        content.put("sessid", sessionId);
        content.put("dr", String.valueOf(foregroundTime));
        content.put("tsed", channelSessionId);
        content.put("tdr", channelTime);
        MLog.info("HiidoHeartBeatReportImpl", "statistic content:%s", content.toString());
        CoreManager.getCore(StatisticReport.class).reportStatistic(content);
    }

    private void reportJoined() {
        MLog.info("HiidoHeartBeatReportImpl", "reportByJoined");
        sendReport(2, true);
    }

    /**
     * 上报退出频道
     */
    private void reportChannelExit(boolean isFg) {
        sendReport(3, isFg);
    }

    /**
     * 在频道内切到后台时上报
     */
    private void reportMoveBackground() {
        // Sends only while the voice channel state is In_Channel, checked in addition to
        // channelId; otherwise the caller still arms the periodic task. btype "0" describes the
        // foreground state being left.
        if (CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            MLog.info("HiidoHeartBeatReportImpl", "in channel, move background");
            sendReport(4, true);
        }
    }

    /**
     * 在频道内到前台之后
     */
    private void reportMoveForeground() {
        // Same channel-state gate as reportMoveBackground. btype "1" describes the background
        // state being left.
        if (CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            MLog.info("HiidoHeartBeatReportImpl", "in channel, move foreground");
            sendReport(5, false);
        }
    }

    /**
     * Foreground twin of sendBackgroundLastTask: type 1, btype "0". It re-arms every three minutes
     * without resetting sessionStartTime.
     */
    final void sendForegroundLastTask() {
        MLog.info("HiidoHeartBeatReportImpl", "sendFgLastTask after foreground last 3 min");
        sendReport(1, true);
        ScheduledTask.getInstance().removeCallbacks(foregroundTask);
        ScheduledTask.getInstance().removeCallbacks(backgroundTask);
        ScheduledTask.getInstance().scheduledDelayed(foregroundTask, TimeUnit.MINUTES.toMillis(3));
    }

    private String getHdid() {
        if (hdid == null) {
            hdid = CoreManager.getCore(StatisticReport.class).getHdid();
        }
        return hdid;
    }

}
