/*
 * Keeps the client-side state of a play house and reacts to broadcast, voice and auth events
 * delivered to its annotated listener methods. Seat updates flow from updateSeatInfo or
 * updateSeatList into playHouseInfo, then drive, in order, observer notification, the mic state,
 * the three-minute seat heartbeat and the owner's automatic seat claim. Seat actions go out
 * through opSeatByUser to the AmuseApi core, and SeatOpConsumer feeds successful replies back into
 * updateSeatList. Helper classes in this package read and write the package-private jumpSeatId and
 * funnyChannels fields.
 */
package com.garvato.business.amuse;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.amuse.bean.PlayHouseInfo;
import com.garvato.business.amuse.bean.SeatInfo;
import com.garvato.business.amuse.bean.SeatOpenInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.AudioVolume;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.model.AmusePreloadModel;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AmuseCoreImpl extends CoreClientBase implements AmuseCore {
    /**
     * Active interval subscription for the heartbeat; null or disposed means no heartbeat is
     * running, which scheduleHeartbeat checks before starting one.
     */
    private Disposable heartbeatDisposable;
    private MobileChannelInfo mobileChannelInfo;
    private PlayHouseInfo playHouseInfo;
    private List<YypRank.PbHotRankItem> rankItems = new ArrayList();
    private List<WeakReference<ObservableEmitter<Object>>> observers = new ArrayList();
    /**
     * Maps a speaker's uid to the update time of their last reported volume; emptied on every
     * channel config update and on clearCache.
     */
    private LongSparseArray<Long> speakingUsers = new LongSparseArray();
    /**
     * Seat targeted by the last opType 4 request, or -1 when none; SeatOpConsumer and
     * SeatOpErrorConsumer reset it once that request finishes.
     */
    int jumpSeatId = -1;
    private int openSeatState = 1;
    /**
     * First page of channels, at most four, filled by FunnyChannelCacheFunction; null until a
     * first page has loaded.
     */
    List<PiazzaFunnyChannelInfo> funnyChannels;
    private long fallbackUid;

    public AmuseCoreImpl() {
        // Registering lets the @CoreClientListener methods below receive events; the config
        // subscription is then started once per instance.
        CoreManager.registerAnnotatedClient(this);
        registerConfigListener();
    }

    private void cancelHeartbeat() {
        if (this.heartbeatDisposable != null && !this.heartbeatDisposable.isDisposed()) {
            this.heartbeatDisposable.dispose();
            this.heartbeatDisposable = null;
            MLog.info("AmuseCoreImpl", "cancelHeatBeat", new Object[0]);
        }
    }

    /**
     * Resolves the current user's seat: the uid comes from the auth core, or from fallbackUid when
     * that is 0; the result is null when both are 0, when no play house is loaded, or when the
     * play house has no seat for that uid.
     */
    final SeatInfo getSelfSeatInfo() {
        long uid = CoreManager.getAuthCore().getUserId();
        if (uid == 0) {
            uid = this.fallbackUid;
        }
        if (uid == 0) {
            MLog.info("AmuseCoreImpl", "自己的uid为0------", new Object[0]);
            return null;
        }
        return getSeatByUid(uid);
    }

    @SuppressLint({"CheckResult"})
    private void registerConfigListener() {
        // Each config update is handled on the main thread and drops all recorded speakers.
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe(channelConfig -> {
            MLog.info("AmuseCoreImpl", "onChannelConfigUpdate=" + channelConfig, new Object[0]);
            AmuseCoreImpl.this.speakingUsers.clear();
        });
    }

    private void scheduleHeartbeat() {
        // Without a seat there is nothing to keep alive, so any running heartbeat is stopped.
        if (getSelfSeatInfo() == null) {
            cancelHeartbeat();
        } else if (this.heartbeatDisposable == null || this.heartbeatDisposable.isDisposed()) {
            MLog.info("AmuseCoreImpl", "设置3分钟心跳 Observable.interval", new Object[0]);
            // An initial delay of 0 fires the first tick at once, then one every 3 minutes; each
            // tick looks the seat up again, so a seat change between ticks is picked up.
            this.heartbeatDisposable = Observable.interval(0, 3, TimeUnit.MINUTES).subscribe(new HeartbeatConsumer(this), new HeartbeatErrorConsumer(this));
        } else {
            MLog.info("AmuseCoreImpl", "已经设置过心跳了", new Object[0]);
        }
    }

    /**
     * A user who may not speak (or has no seat) has the mic closed if it is open and otherwise
     * recovered (recoverMic keeps it closed unless it may reopen). A user who can speak always has
     * it recovered.
     */
    private void updateMicState() {
        SeatInfo seatInfo = getSelfSeatInfo();
        if (seatInfo == null || !seatInfo.canSpeak()) {
            if (CoreFactory.getCore(MediaCore.class).isMicOpen()) {
                CoreManager.getCore(MediaCore.class).closeMic();
            } else {
                CoreManager.getCore(MediaCore.class).recoverMic();
            }
        } else {
            CoreManager.getCore(MediaCore.class).recoverMic();
        }
    }

    private void notifyObservers(Object obj) {
        // Emitters are held weakly, so an emitter whose referent was collected is skipped rather
        // than kept alive.
        for (WeakReference wr : this.observers) {
            if (wr != null) {
                ObservableEmitter<Object> callback = (ObservableEmitter) wr.get();
                if (callback != null) {
                    callback.onNext(obj);
                }
            }
        }
    }

    public void occupyOwnerSeat() {
        if (this.playHouseInfo != null) {
            // Only the owner auto-claims: when the owner seat is free, it requests opType 2 for it
            // with the owner's own uid; this runs after every seat update, so a freed owner seat
            // is requested again on the next update.
            if (CoreManager.getAuthCore().isMe(this.playHouseInfo.owUid)) {
                SeatInfo mySeatInfo = this.playHouseInfo.getOwnerSeatInfo();
                if (mySeatInfo.isFreeSeat()) {
                    MLog.info("AmuseCoreImpl", "房主=" + CoreManager.getAuthCore().getUserId() + "占坐席", new Object[0]);
                    opSeatByUser(mySeatInfo.seatId, 2, CoreManager.getAuthCore().getUserId());
                }
            }
        }
    }

    @Override
    public List<PiazzaFunnyChannelInfo> getFunnyChannels() {
        return this.funnyChannels;
    }

    public SeatInfo getSeatByUid(long uid) {
        if (this.playHouseInfo != null) {
            return this.playHouseInfo.getSeatByUid(uid);
        }
        return null;
    }

    @Override
    public void clearCache() {
        // Speakers are cleared even when no play house is loaded.
        this.speakingUsers.clear();
        if (this.playHouseInfo == null) {
            return;
        }
        this.playHouseInfo = null;
    }

    @Override
    public PlayHouseInfo getPlayHouseInfo() {
        return this.playHouseInfo;
    }

    @Override
    public List<YypRank.PbHotRankItem> getRankItems() {
        return this.rankItems;
    }

    @Override
    public void enableSpeaking() {
        SeatInfo seatInfo = getSelfSeatInfo();
        if (seatInfo != null && seatInfo.canSpeak()) {
            CoreManager.getCore(MediaCore.class).openMic(true);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetSpeakingUsers(AudioVolume volume) {
        // Volumes are recorded only while a play house is loaded; a repeat report for the same uid
        // overwrites the earlier time.
        if (volume != null && this.playHouseInfo != null) {
            this.speakingUsers.put(volume.getUid(), volume.updateTime);
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        this.mobileChannelInfo = null;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onSeatOpenChange(SeatOpenInfo info) {
        MLog.debug("AmuseCoreImpl", "onSeatOpenChange=" + info, new Object[0]);
        if (info != null) {
            // Events for another top channel are ignored. When seats close and the user is not the
            // owner, the user leaves their seat; the owner keeps theirs.
            if (info.topSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                this.openSeatState = info.isOpenSeat;
                if (this.openSeatState == 0 && this.playHouseInfo != null && this.playHouseInfo.owUid != CoreManager.getAuthCore().getUserId()) {
                    getOffSeat();
                }
            }
        }
    }

    @Override
    public void setRankItems(List<YypRank.PbHotRankItem> rankItems) {
        this.rankItems = rankItems;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        // Only the name is copied, and only for the same top channel and a non-empty name, so a
        // blank name never overwrites a known one.
        if (info != null && this.mobileChannelInfo != null && info.getTopSid() == this.mobileChannelInfo.getTopSid() && !TextUtils.isEmpty(info.channelName)) {
            this.mobileChannelInfo.channelName = info.channelName;
        }
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void updateSeatInfo(SeatInfo seatInfo) {
        MLog.info("AmuseCoreImpl", "updateSeatInfo=" + seatInfo, new Object[0]);
        if (seatInfo != null && this.playHouseInfo != null) {
            // Ban notices go only to non-owners: a toast appears when the user's own seat becomes
            // locked, or when the seat they last requested with opType 4 does.
            if (this.playHouseInfo.owUid != CoreManager.getAuthCore().getUserId()) {
                SeatInfo me = getSelfSeatInfo();
                if (me != null && me.seatId == seatInfo.seatId) {
                    if (seatInfo.isLocked()) {
                        tv.athena.util.toast.ToastUtils.show2("座位被封禁，您被踢下坐席");
                    }
                } else if (this.jumpSeatId == seatInfo.seatId && seatInfo.isLocked()) {
                    tv.athena.util.toast.ToastUtils.show2("座位被封禁");
                    MLog.info("AmuseCoreImpl", "跳的坐席id和被禁的一致了", new Object[0]);
                }
            }
            // The seat is stored first so that the mic, heartbeat and owner-seat steps, which read
            // playHouseInfo through getSelfSeatInfo or getOwnerSeatInfo, see the new state.
            this.playHouseInfo.updateSeat(seatInfo);
            notifyObservers(seatInfo);
            updateMicState();
            scheduleHeartbeat();
            occupyOwnerSeat();
        }
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void updateSeatList(List<SeatInfo> seats) {
        if (this.playHouseInfo != null) {
            // The whole list is replaced and re-sorted; observers get the play house itself,
            // unlike updateSeatInfo, which passes the single seat.
            this.playHouseInfo.seats = seats;
            this.playHouseInfo.sortSeat();
            MLog.info("AmuseCoreImpl", "updateSeatList=" + this.playHouseInfo.seats, new Object[0]);
            notifyObservers(this.playHouseInfo);
            updateMicState();
            scheduleHeartbeat();
            occupyOwnerSeat();
        }
    }

    @Override
    public void getOffSeat() {
        // Does nothing when the user has no seat; otherwise it sends opType 3 for that seat with
        // the user's own uid.
        SeatInfo mySeat = getSelfSeatInfo();
        MLog.debug("AmuseCoreImpl", "getOffSeat，有无在坐席上=" + mySeat, new Object[0]);
        if (mySeat != null) {
            MLog.debug("AmuseCoreImpl", mySeat.uid + "退出坐席，seatId=" + mySeat.seatId, new Object[0]);
            opSeatByUser(mySeat.seatId, 3, mySeat.uid);
        }
    }

    @Override
    public Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size) {
        // Serve the preloaded result when one is available
        if (AmusePreloadModel.INSTANCE.isChannelReady()) {
            // This path skips FunnyChannelCacheFunction, so funnyChannels is not refreshed from a
            // preloaded result.
            return Maybe.just(AmusePreloadModel.INSTANCE.consumeChannel());
        }
        // Each attempt fails with a TimeoutException after 3 seconds without a result, and
        // retryWhen hands failures to a RetryHandler built with 3; only results that arrive pass
        // through the first-page cache.
        return StrategyRequestCenter.getInstance().getApi(AmuseRoomApi.class).queryFunnyChannel(typeId, lastScore, lastAreaNum, size).timeout(3, TimeUnit.SECONDS).retryWhen(new RetryHandler(3, "AmuseRoomApi.queryFunnyChannel")).map(new FunnyChannelCacheFunction(this, lastAreaNum, lastScore));
    }

    public void opSeatByUser(int seatId, int opType, long toUid) {
        MLog.info("AmuseCoreImpl", " opSeatByUser= seatId=" + seatId + ", opType=" + opType + ",toUid=" + toUid, new Object[0]);
        // The target is recorded before sending so that a broadcast locking that seat while the
        // request is pending can be matched in updateSeatInfo.
        if (opType == 4) {
            this.jumpSeatId = seatId;
            MLog.info("AmuseCoreImpl", " mJumpSeatId= " + this.jumpSeatId, new Object[0]);
        }
        // The reply is handled on the main thread, where SeatOpConsumer applies the returned seat
        // list.
        CoreManager.getCore(AmuseApi.class).seatUserOp(seatId, opType, toUid).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeatOpConsumer(this), new SeatOpErrorConsumer(this));
    }
}
