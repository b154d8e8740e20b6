/*
 * Records the channel a user was in when kicked offline with reason 10, and answers whether that
 * record applies to the current login. onRequestJoinChannel stores the ids of a successful join
 * request and sets joinRequested; onKickOff then marks the record active with a timestamp, and
 * flags a pending reset if the user was on the channel inner page. Leaving a channel clears the
 * active flag after 500 ms, a different user's login switches the recorded user through the
 * handler, and logout wipes the record. The query methods combine the active flag, recorded user,
 * current user id, five-minute expiry and inner-page state.
 */
package com.garvato.business.gamevoice;

import android.os.Handler;

import com.garvato.business.auth.IAuthClient;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

/**
 * 记录被踢下线时所在的语音房及所属用户，用于判断之后是否还能回到该语音房
 */
class VoiceChannelStateManager {

    private static VoiceChannelStateManager instance;

    public static VoiceChannelStateManager getInstance() {
        if (instance == null) {
            instance = new VoiceChannelStateManager();
        }
        return instance;
    }

    /**
     * Delay before the active flag is cleared after a channel is left; a successful join request
     * inside this window cancels the clear.
     */
    private static long postDelayMillis = 500L;

    /**
     * Recorded user and channel ids. active says whether the record may be used, and
     * lastActiveTime says when it became active.
     */
    public static class VoiceState {

        private boolean active = false;
        private long userId;
        private long topSid;
        private long subSid;
        private long lastActiveTime;

        public long getSubSid() {
            return subSid;
        }

        public long getTopSid() {
            return topSid;
        }
    }

    private ClearFlagRunnable resetTask = new ClearFlagRunnable();
    private ResetStateTask loginTask = new ResetStateTask();

    private Handler handler;
    private VoiceState state;
    private boolean inInnerPage;
    private boolean pendingReset;
    /**
     * Set by the first successful join request and never reset in this class, so kicks before any
     * join leave the record inactive.
     */
    boolean joinRequested;

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * The recorded user starts as whoever is logged in when the instance is created.
     */
    private VoiceChannelStateManager() {
        state = new VoiceState();
        state.userId = CoreManager.getAuthCore().getUserId();
        joinRequested = false;
    }

    private boolean isExpired() {
        // Expired once more than 300000 ms have passed since activation; a record never activated
        // has time 0, so it is always expired.
        return System.currentTimeMillis() > state.lastActiveTime + 5 * 60 * 1000;
    }

    /**
     * 记录已超过5分钟且当前不在频道内页
     */
    private boolean isStaleState() {
        return isExpired() && !inInnerPage;
    }

    public VoiceState getState() {
        return state;
    }

    /**
     * 记录有效，且当前登录的用户与记录的用户不同
     */
    public boolean isOtherUserSession() {
        // All four conditions must hold, so a record with no user, or a logged-out current user,
        // never counts as another user's.
        return
            state.active
                && state.userId != 0
                && CoreManager.getAuthCore().getUserId() != 0
                && CoreManager.getAuthCore().getUserId() != state.userId
        ;
    }

    /**
     * 计算当前登录用户是否为记录的语音房所属用户
     *
     * @return true 属于当前用户
     */
    public boolean isOwnedByMe() {
        // Stale only when expired and off the inner page, so staying on the inner page keeps an
        // old record usable.
        if (isStaleState()) {
            return false;
        }
        boolean sameUser = CoreManager.getAuthCore().getUserId() == state.userId;
        return state.active && sameUser && state.topSid != 0;
    }

    /**
     * 记录有效，当前未登录，且被踢时处于频道内页
     */
    public boolean isLoggedOutOwned() {
        // pendingReset is true only when the kick happened on the inner page and nothing since has
        // cleared it.
        return state.active && state.userId != 0 && CoreManager.getAuthCore().getUserId() == 0 && pendingReset;
    }

    /**
     * 清除记录的有效标记
     */
    private class ClearFlagRunnable implements Runnable {

        @Override
        public void run() {
            state.active = false;
        }
    }

    /**
     * 登录成功后切换记录的用户
     */
    private class ResetStateTask implements Runnable {
        long userId;

        @Override
        public void run() {
            state.userId = userId;
            state.active = false;
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo channelInfo) {
        // 是否已离开频道
        if (channelInfo == null || channelInfo.topSid == 0) {
            // 延迟清除有效标记
            getHandler().postDelayed(resetTask, postDelayMillis);
        }
        // Any channel change, including entering a channel, drops the pending inner-page flag.
        this.pendingReset = false;
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onKickOff(byte[] someBurts, int reason) {
        // Only kick reason 10 is recorded; other reasons leave the state untouched.
        if (reason == 10) {
            MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
            if (channelInfo != null) {
                // Ids are taken even when no join was requested; the record then stays inactive.
                state.topSid = channelInfo.getTopSid();
                state.subSid = channelInfo.getSubSid();
            }
            if (joinRequested) {
                state.active = true;
                state.lastActiveTime = System.currentTimeMillis();
            }
            if (inInnerPage) {
                pendingReset = true;
            }
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long userId) {
        // 不同用户登录时切换记录的用户
        if (state.userId != userId) {
            loginTask.userId = userId;
            // Posted rather than applied at once, so the user switch and the active reset run on
            // the handler's thread after this call returns.
            getHandler().post(loginTask);
        }
        this.pendingReset = false;
    }

    /**
     * Clears everything except lastActiveTime and inInnerPage.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        state.userId = 0;
        state.active = false;
        state.topSid = 0;
        state.subSid = 0;
        this.pendingReset = false;
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onReachChannelInnerPage(boolean inChannelInnerPage) {
        this.inInnerPage = inChannelInnerPage;
        // Leaving the inner page cancels a pending reset.
        if (!inInnerPage) {
            pendingReset = false;
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo info, CoreError error) {
        // Only a request with channel info and no error counts. Errors dispatched by
        // ChannelInOutManager carry null info, so they only clear pendingReset.
        if (info != null && error == null) {
            state.active = false;
            // Cancels a delayed clear left by a recent leave so that it cannot land after this new
            // record is set.
            getHandler().removeCallbacks(resetTask);
            state.topSid = info.topSid;
            state.subSid = info.subSid;
            joinRequested = true;
        }
        pendingReset = false;
    }
}
