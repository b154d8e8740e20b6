/*
 * Keeps an in-memory LRU cache of avatar ornaments keyed by uid, and starts or stops a periodic
 * report depending on whether the current user qualifies in the channel's speak mode. Channel
 * callbacks decide qualification per mode and call updateReport, which starts or cancels a
 * 10-second interval handled by AvatarOrnamentPollObserver. Server results, friend-list pages and
 * direct logo updates all write into the cache. updateCache applies a batch, sweeps expired
 * entries and then notifies listeners. Every cache access in this class goes through the static
 * LOCK, so a batch is seen as one step.
 */
package com.garvato.business.user.ornament;

import android.util.LongSparseArray;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.follow.UserInFriendListInfo;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 *
 * 可动装饰服务层。
 *
 */
public class AvatarOrnamentManagerImpl extends AbstractCoreClient implements AvatarOrnamentCore {

    private static final String TAG = "j";

    /**
     * Static, so it is shared by every instance; it guards ornamentCache and stays held for the
     * whole of updateCache, listener callbacks included.
     */
    private static final Object LOCK = new Object();

    /**
     * Capped at 500 entries, and the least recently used entry is evicted when full, so
     * getOrnament can return null for a uid that was cached earlier.
     */
    private LruCache<Long, AvatarOrnament> ornamentCache;
    // 排麦模式时当前频道排麦用户列表
    private List<ChannelUserInfo> micUsers;
    /**
     * Null until the first addListener; as a HashSet it keeps a single entry when the same
     * listener is added twice.
     */
    private Set<OrnamentUpdateListener> listeners;

    /**
     * updateReport starts a new interval only when this is null or disposed; cancelReport disposes
     * it and sets it back to null.
     */
    io.reactivex.disposables.Disposable reportTimer; //定时上报

    public AvatarOrnamentManagerImpl() {
        CoreManager.registerAnnotatedClient(this);
        ornamentCache = new LruCache<>(500);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetChangedOnlineUsers(@NonNull Set<Long> changedUserIds,
                                        List<ChannelUserInfo> totalUsers) {
        MLog.info(TAG, "onGetChangedOnlineUsers %s", totalUsers);
        long uid = CoreManager.getAuthCore().getUserId();
        // 判断当前正在上麦的是自己，且自己是否正在说话
        boolean isMySelfTalking = !FP.empty(totalUsers) && totalUsers.get(0).userId == uid
                && totalUsers.get(0).isSpeaking();

        // Chair mode needs self first in totalUsers and speaking: [self speaking, B] starts
        // reporting, [B, self] cancels it. Free mode needs self anywhere in the list. Any other
        // mode, or no channel info, leaves the timer as it is.
        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (channelInfo != null && channelInfo.speakModal == MobileChannelInfo.SpeakModal.Chair) {
            // 主席模式，则需要自己是在上麦中且说话中
            updateReport(isMySelfTalking);
        }

        if (channelInfo != null && channelInfo.speakModal == MobileChannelInfo.SpeakModal.Free) {
            // 自由模式，需要自己在列表中
            boolean isMySelfSpeaking = false;
            for (ChannelUserInfo user : totalUsers) {
                if (user.userId == uid) {
                    isMySelfSpeaking = true;
                    break;
                }
            }
            updateReport(isMySelfSpeaking);
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> micInfoList, @NonNull LongSparseArray<Long> overlayUriMap, boolean isLastPage) {
        MLog.info(TAG, "onGetMicList %s", micInfoList);
        // Stored in every mode; getReportableUserIds reads it only when ChannelInfo is in
        // MicQueue_Mode.
        micUsers = micInfoList;
        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (channelInfo != null && channelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
            // 排麦模式，需要自己在子频道中或在麦位上
            boolean inSubChannel = CoreManager.getCore(ChannelUserService.class).isInSubChannel();
            boolean isMySelfOnMic = inSubChannel || (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId());
            updateReport(isMySelfOnMic);
        }
    }

    private void updateReport(boolean isMySelfTalking) {
        MLog.info(TAG, "updateReport %b", isMySelfTalking);
        if (isMySelfTalking) {
            if (reportTimer == null || reportTimer.isDisposed()) {
                // The first tick comes at once, then one every 10 seconds, each handled by the
                // observer, which is given this manager.
                Observable.interval(0, 10, TimeUnit.SECONDS)
                        .subscribe(new AvatarOrnamentPollObserver(this));
            }
        } else {
            cancelReport();
        }
    }

    /**
     * 获取需要上报展示数据的uid列表
     *
     * @return uid list
     */
    final List<Long> getReportableUserIds() {
        // Reads ChannelInfo.channelMode, a different field from the MobileChannelInfo.speakModal
        // checked in the callbacks.
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        boolean isLinkQueueMode = channelInfo != null &&
                channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;

        final List<ChannelUserInfo> dataSource;
        if (isLinkQueueMode) {
            dataSource = FP.empty(micUsers) ? null : FP.getSnapshot(micUsers);
        } else {
            dataSource = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
        }

        if (!FP.empty(dataSource)) {
            List<Long> uids = new ArrayList<>(4);
            for (ChannelUserInfo userInChannel : dataSource) {
                if (userInChannel == null || userInChannel.userId <= 0) continue;
                // 排麦和自由模式全部上报，主席模式只上报正在说话的用户
                if (isReportable(channelInfo, userInChannel)) {
                    uids.add(userInChannel.userId);
                }
            }
            return uids;
        }
        // Collections.emptyList is immutable, so callers cannot add to this result.
        return Collections.emptyList();
    }

    /**
     * MicQueue_Mode and Free_Mode accept every user and ADMIN_Mode accepts only users who are
     * speaking. Any other mode, or a null channelInfo, rejects all users.
     */
    private boolean isReportable(ChannelInfo channelInfo, ChannelUserInfo userInChannel) {
        if (channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            return true;
        }
        if (channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            return true;
        }
        if (channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            return userInChannel.isSpeaking();
        }
        return false;
    }

    /**
     * 停止定时上报
     */
    final void cancelReport() {
        if (reportTimer != null && !reportTimer.isDisposed()) {
            reportTimer.dispose();
            reportTimer = null;
        }
    }

    /**
     * 从缓存中移除指定用户的装饰
     */
    final void removeFromCache(List<Long> uids) {
        if (!FP.empty(uids)) {
            synchronized (LOCK) {
                for (Long uid : uids) {
                    ornamentCache.remove(uid);
                }
            }
        }
    }

    @Override
    @Nullable
    public AvatarOrnament getOrnament(long uid) {
        synchronized (LOCK) {
            return ornamentCache.get(uid);
        }
    }

    @Override
    public void updateLogoUrl(long uid, String logoUrl) {
        synchronized (LOCK) {
            // An existing entry is changed in place, so anyone holding that object sees the new
            // logoUrl; an empty url removes it. With no entry, only a non-empty url creates one
            // holding just uid and logoUrl. Listeners are not notified here.
            AvatarOrnament ornament = ornamentCache.get(uid);
            if (ornament != null) {
                if (StringUtils.isEmpty(logoUrl)) {
                    ornamentCache.remove(uid);
                } else {
                    ornament.logoUrl = logoUrl;
                }
            } else {
                if (!FP.empty(logoUrl)) {
                    ornament = new AvatarOrnament();
                    ornament.uid = uid;
                    ornament.logoUrl = logoUrl;
                    ornamentCache.put(uid, ornament);
                }
            }
        }
    }

    @Override
    public io.reactivex.Maybe<Boolean> reportOrnaments(List<Long> uids) {
        MLog.info(TAG, "reportOrnament %s", uids);
        return StrategyRequestCenter.getInstance().getApi(AvatarOrnamentManager.class)
                .reportOrnaments(uids);
    }

    @Override
    public io.reactivex.Maybe<List<AvatarOrnament>> fetchOrnaments(List<Long> uids) {
        // The server list passes through OrnamentListSaver, built with this manager and the
        // requested uids, before it reaches the subscriber.
        return StrategyRequestCenter.getInstance().getApi(AvatarOrnamentManager.class)
                .fetchOrnaments(uids)
                .map(new OrnamentListSaver(this, uids));
    }

    @Override
    public io.reactivex.Maybe<AvatarOrnament> fetchOrnament(long uid) {
        // doOnSuccess runs the writer only on a value, so an empty or failed result passes by
        // without it.
        return StrategyRequestCenter.getInstance().getApi(AvatarOrnamentManager.class)
                .fetchOrnament(uid)
                .doOnSuccess(new AvatarOrnamentCacheWriter(this, uid));
    }

    @Override
    public void addListener(OrnamentUpdateListener listener) {
        if (listeners == null) listeners = new HashSet<>();
        listeners.add(listener);
    }

    @Override
    public void onReceiveOrnaments(ArrayList<Long> requestUids, List<AvatarOrnament> data) {
        MLog.debug(TAG, "onReceiveOrnament %s", data);
        // The 0 only triggers the chain; observeOn moves the OrnamentSaveObserver callbacks onto
        // the io scheduler, away from the calling thread.
        io.reactivex.Maybe.just(0)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new OrnamentSaveObserver(this, data, requestUids));
    }

    /**
     * An expiredTime equal to currentTimeMillis still counts as valid, which matches the strict
     * greater-than check in the sweep in updateCache.
     */
    private boolean isValid(long currentTimeMillis, AvatarOrnament newOrnament) {
        if (newOrnament != null && newOrnament != AvatarOrnament.EMPTY) {
            if (newOrnament.expiredTime < currentTimeMillis) {
                return false;
            }
            return !FP.empty(newOrnament.logoUrl);
        }
        return false;
    }

    @Override
    public void removeListener(OrnamentUpdateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onFriendListUpdated(List<UserInFriendListInfo> followingPage) {
        if (FP.empty(followingPage)) return;
        List<Long> uids = new ArrayList<>();
        List<AvatarOrnament> ornaments = new ArrayList<>();
        // Builds parallel uid and ornament lists. A followed user whose ornament is null matches
        // nothing in updateCache, so their cached entry is removed.
        for (UserInFriendListInfo user : followingPage) {
            uids.add(user.getUid());
            ornaments.add(user.getAvatarOrnamentVo());
        }
        updateCache(uids, ornaments);
    }

    /**
     * With no uids, each item in data is put or removed under its own uid. With uids, each uid
     * takes the first ornament in data with the same uid: it is put if valid and removed if not or
     * if none matches. Ornaments for uids outside the list are ignored. Example: uids [1, 2] with
     * data [valid ornament for 1] caches 1 and removes 2.
     */
    void updateCache(List<Long> uids, List<AvatarOrnament> data) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (LOCK) {
            if (FP.empty(uids)) {
                if (!FP.empty(data)) {
                    for (int i = 0;i<data.size();i++) {
                        AvatarOrnament o = data.get(i);
                        if (isValid(currentTimeMillis, o)) {
                            ornamentCache.put(o.uid, o);
                        } else {
                            ornamentCache.remove(o.uid);
                        }
                    }
                }
            } else {
                boolean changed;
                for (int i = 0; i < uids.size(); i++) {
                    changed = false;
                    long uid = uids.get(i);
                    if (!FP.empty(data)) {
                        for (int j = 0; j < data.size(); j++) {
                            AvatarOrnament ornament = data.get(j);
                            if (ornament != null && uid == ornament.uid) {
                                if (isValid(currentTimeMillis, ornament)) {
                                    ornamentCache.put(uid, ornament);
                                } else {
                                    ornamentCache.remove(uid);
                                }
                                changed = true;
                                break;
                            }
                        }
                    }
                    if (!changed) {
                        //说明取消了
                        ornamentCache.remove(uid);
                    }
                }
            }
            //过期本地缓存
            //广播给UI
            Map<Long, AvatarOrnament> map = ornamentCache.snapshot();
            // Sweeps the whole cache, not only this batch, and iterates a snapshot copy so that
            // the removals do not disturb the loop.
            for (Long key : map.keySet()) {
                AvatarOrnament ornament = ornamentCache.get(key);
                if (ornament != null && currentTimeMillis > ornament.expiredTime) {
                    ornamentCache.remove(key);
                }
            }
            // Listeners run on the calling thread with LOCK still held. Monitors are reentrant, so
            // getOrnament from a listener on this thread does not block, but other threads wait
            // until every callback returns.
            if (!FP.empty(listeners)) {
                for (OrnamentUpdateListener listener : listeners) {
                    listener.onAvatarOrnamentUpdate();
                }
            }
        }
    }
}
