/*
 * Holds the client's live-streaming state (the in-living flag, a paused flag and the last living
 * info) and forwards each live operation to the remote API from StrategyRequestCenter, returning
 * RxJava Maybe results that callers subscribe to. The state fields change only through the
 * setters, so callers must store query results themselves. The heartbeat is one periodic
 * subscription kept in heartbeatDisposable: startHeartBeat creates it once and stopHeartBeat
 * disposes it. notifyLiveStarted sends the auth credentials and channel data as a GET request.
 */
package com.garvato.business.channel.live;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveCoreImpl extends CoreClientBase implements LiveCore {
    /**
     * Assigned only in setLiving; startLive and stopLive do not change it, so callers must update
     * it after their requests succeed.
     */
    private boolean inLiving = false;
    private boolean isPaused = false;
    private IsInLivingInfo livingInfo;
    /**
     * Non-null and not disposed while a heartbeat runs; startHeartBeat checks it to avoid a second
     * timer.
     */
    private Disposable heartbeatDisposable;

    @Override
    public Maybe<String> stopLive() {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).stopLive();
    }

    @Override
    public boolean isLiving() {
        return inLiving;
    }

    @Override
    public IsInLivingInfo getLivingInfo() {
        return livingInfo;
    }


    /**
     * The result is not cached in livingInfo; a caller that wants isLiving state kept must pass it
     * to setLivingInfo.
     */
    @Override
    public Maybe<IsInLivingInfo> queryLivingInfoAsync() {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).getLivingInfo();
    }

    @Override
    public Maybe<Object> sendHeartBeat(long topSid) {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).sendHeartBeat(topSid);
    }

    @Override
    public void startHeartBeat(long topSid) {
        // A running heartbeat is left alone, so a second call with a different topSid keeps
        // sending the first topSid until stopHeartBeat.
        if (heartbeatDisposable == null || heartbeatDisposable.isDisposed()) {
            MLog.info("LiveCoreImpl", "\u8bbe\u7f6e1\u5206\u949f\u5fc3\u8df3 Observable.interval");
            // Initial delay 0 means the first beat goes out at once, then each minute (0, 1, 2
            // minutes…). An error ends the interval stream after the handler runs, so
            // startHeartBeat must be called again to resume.
            heartbeatDisposable = Observable.interval(0, 1, java.util.concurrent.TimeUnit.MINUTES).subscribe(new HeartBeatSender(this, topSid), new HeartBeatErrorHandler(this));
        } else {
            MLog.info("LiveCoreImpl", "\u5df2\u7ecf\u8bbe\u7f6e\u8fc7\u5fc3\u8df3\u4e86");
        }
    }

    @Override
    public void stopHeartBeat() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
            // Clearing the field lets the next startHeartBeat build a new subscription.
            heartbeatDisposable = null;
            MLog.info("LiveCoreImpl", "cancelLiveHeartBeat");
        }
    }

    @Override
    public void setLiveStatus(boolean isPaused) {
        this.isPaused = isPaused;
    }

    @Override
    public Maybe<List<StartLiveTagInfo>> queryLiveTags() {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).queryLiveTags();
    }

    @Override
    public Maybe<Boolean> canLive() {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).canLive();
    }

    @Override
    public Maybe<StartLiveInfo> startLive(String channelId, String nick, String tab) {
        return StrategyRequestCenter.getInstance().getApi(LiveApiProvider.class).startLive(channelId, nick, tab);
    }

    @Override
    public void setLiving(boolean isInLiving) {
        MLog.info("LiveCoreImpl", "mIsInLiving:" + isInLiving);
        this.inLiving = isInLiving;
    }

    @Override
    public void setLivingInfo(IsInLivingInfo isInLivingInfo) {
        MLog.info("LiveCoreImpl", "IsInLivingInfo:" + isInLivingInfo);
        this.livingInfo = isInLivingInfo;
    }

    @Override
    public void notifyLiveStarted(long topSid, long subSid, String channelId, String nick, int isMemberFans) {
        // The action name is appended directly to the base URL string.
        String strUrl = ApiUrls.getMgvoiceBaseUrl().concat("saveInviteFans.action");
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        params.put("token", CoreManager.getAuthCore().getWebToken());
        params.put("topSid", String.valueOf(topSid));
        params.put("subSid", String.valueOf(subSid));
        params.put("channelId", channelId);
        params.put("nick", nick);
        params.put("isMemberFans", String.valueOf(isMemberFans));
        // The response goes to SaveInviteFansCallback, which is given this instance.
        HttpManager.getInstance().get().url(strUrl).param(params).build().execute(new SaveInviteFansCallback(this));
    }
}
