/*
 * Keeps a foreground keep-alive service showing the current channel while the user is in one. It
 * stops the service on leave, kick, multi-login kick or logout. Joins and channel info updates go
 * through updateNotification, which skips unchanged names unless forced, remembers the last shown
 * top and sub names, and starts the service with them. In a mic room it subscribes instead to the
 * opposite-user stream on the main thread and hands results to ConnectingNotifier; it disposes any
 * earlier subscription first, so only one is live.
 */
package com.garvato.business.gamevoice;

import android.content.Context;
import android.content.Intent;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.keepalive.KeepAliveService;
import com.garvato.business.gamevoice.keepalive.NotificationChannelHelper;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 主要是监听当前频道有没有变化。
 * <p>
 * 如果当前在频道中，启动notification，显示所在频道。
 */
public class ChannelNotificationManager {

    /**
     * Names last shown in the notification; isChannelChanged compares against them and
     * stopBackgroundService resets them to null.
     */
    String topName;
    String subName;

    /**
     * The current opposite-user subscription, disposed at the start of every updateNotification.
     */
    private Disposable subscription;

    private ChannelNotificationManager() {
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private ChannelState getChannelState() {
        return CoreManager.getGameVoiceSupport().getChannelState();
    }

    /**
     * Clears the remembered names so that a later join with the same names counts as a change,
     * then asks the service to stop with the no_active action. Uses the app context from
     * BasicConfig when the core context is null.
     */
    private void stopBackgroundService() {
        subName = null;
        topName = null;
        MLog.info(this, "stopBackground");
        Context context = CoreManager.getContext();

        if (CoreManager.getContext() == null) {
            context = BasicConfig.getInstance().getAppContext();
        }

        Intent intent = new Intent(context, KeepAliveService.class);
        intent.putExtra("opAction", "no_active");
        context.stopService(intent);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelKickoff(SessEvent.ETSessKickoff kickoff) {
        stopBackgroundService();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // A join forces the update. With no channel info, null names still reach
        // updateNotification, which starts nothing outside a mic room because the sub name is
        // empty.
        final MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (mobileChannelInfo != null) {
            updateNotification(getTrimChannelName(mobileChannelInfo), getSubChannelName(mobileChannelInfo), true, CoreManager.getCore(CallService.class).isInMicRoom());
        } else {
            updateNotification(null, null, false, CoreManager.getCore(CallService.class).isInMicRoom());
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        stopBackgroundService();
    }

    private String getTrimChannelName(final MobileChannelInfo mobileChannelInfo) {
        if (mobileChannelInfo != null) {
            return mobileChannelInfo.getTrimChannelName();
        }
        return null;
    }

    private String getSubChannelName(final MobileChannelInfo mobileChannelInfo) {
        if (mobileChannelInfo != null) {
            return mobileChannelInfo.subChannelName;
        }
        return null;
    }

    /**
     * Creates the single instance lazily on first call.
     */
    public static ChannelNotificationManager getInstance() {
        if (instance == null) {
            instance = new ChannelNotificationManager();
        }

        return instance;
    }

    private static ChannelNotificationManager instance;

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginStateChange(IAuthCore.LoginState loginState) {
        //用户退出登录
        if (loginState == IAuthCore.LoginState.NotLogin) {
            stopBackgroundService();
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onMultiKickNotify(String message) {
        stopBackgroundService();
    }

    /**
     * A null name counts as unchanged, so an update with a missing name is skipped unless forced.
     * Otherwise a difference in either name counts, such as the same top name with a new sub name.
     */
    private boolean isChannelChanged(String topName, String subName) {
        if (topName == null || subName == null) {
            return false;
        }
        if (!topName.equals(this.topName) || !subName.equals(this.subName)) {
            return true;
        }
        return false;
    }

    /**
     * Acts only while the channel state is In_Channel and never forces, so repeated info with the
     * same names leaves the notification alone.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo mobileChannelInfo) {
        MLog.info(this, "updateMobileChannelInfo %s", mobileChannelInfo);
        if (mobileChannelInfo != null) {
            String topName = getTrimChannelName(mobileChannelInfo);
            String subName = getSubChannelName(mobileChannelInfo);
            boolean inChannel = isInChannel();

            if (inChannel) {
                updateNotification(topName, subName, false, CoreManager.getCore(CallService.class).isInMicRoom());
            }
        }
    }

    public boolean isInChannel() {
        return getChannelState() == ChannelState.In_Channel;
    }

    /**
     * @param topName     父频道名
     * @param subName     子频道名
     * @param force       是否强制更新
     * @param isInMicRoom 是否在连麦房中
     */
    private void updateNotification(String topName, String subName, boolean force, boolean isInMicRoom) {
        // Disposal comes before the change check, so even a skipped update cancels a running
        // opposite-user subscription.
        disposeSubscription();
        if (!force && !isChannelChanged(topName, subName)) {
            // 频道未变化时不更新
            return;
        }
        if (isInMicRoom) {
            // Names are cleared on the mic room path so that a later update outside a mic room
            // always counts as a change.
            this.topName = null;
            this.subName = null;
            subscription = CoreManager.getCore(CallService.class).getOppositeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConnectingNotifier(this), new OppositeUserErrorHandler(this));
        } else {
            // A null name keeps the previously remembered value.
            if (topName != null) {
                this.topName = topName;
            }
            if (subName != null) {
                this.subName = subName;
            }
            MLog.info(this, "startForeground top:%s sub:%s", topName, subName);
            // With no sub name the service is not started, although the names above are already
            // stored.
            if (StringUtils.isEmpty(subName)) {
                return;
            }
            Intent intent = new Intent(CoreManager.getContext(), KeepAliveService.class);
            intent.putExtra("opAction", "active");
            intent.putExtra("top_name", topName);
            // The sub name is wrapped in a fixed text saying the user has joined that channel.
            intent.putExtra("sub_name", String.format("您已加入%s频道", subName));
            NotificationChannelHelper.startServiceCompat(CoreManager.getContext(), intent);
        }
    }
}
