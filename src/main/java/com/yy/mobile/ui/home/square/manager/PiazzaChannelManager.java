/*
 * Builds the channel list for a piazza view from three sources, tags each entry with a display
 * type, and pushes the merged list to the view. The sources are recently visited channels,
 * favorite channels, and a recommended set taken from CollectSource.getFavoriteGames(). The
 * constructor registers the object for core events, starts a zipped initial load, and subscribes
 * to recent-visit changes. Later, auth and channel events either refetch favorites or edit the
 * cached lists, and then rebuild. updateUI is the one place that merges the shared fields
 * recentLists, collectList and myAmuseChannel. reqChannelOnline reads the list back from the view
 * to ask for online counts, and release must be called to unregister and stop all tracked
 * subscriptions.
 */
package com.yy.mobile.ui.home.square.manager;

import android.annotation.SuppressLint;

import com.yy.mobile.ui.home.square.PiazzaChannelView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.collect.CollectSource;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.recent.RecentVisitCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description Piazza 列表 包括 collect Amuse recent
 */
public class PiazzaChannelManager {

    private static final String TAG = "PiazzaChannelManager";

    //0.推荐
    //1.收藏
    //2.最近浏览
    public static final int RECOMMEND_TYPE = 0, COLLECT_TYPE = 1, RECENT_TYPE = 2;

    /**
     * Subscription to the recent-visit stream, opened in the constructor and disposed in release.
     */
    private Disposable recentDisposable;

    /**
     * Replaced wholesale by each recent-visit result rather than copied into, and null until the
     * first result arrives; updateUI reads at most its first 20 entries.
     */
    private List<MobileGameInfo> recentLists ;

    /**
     * Starts as an empty list, but requestData replaces it with the fetched list object itself.
     * reqCollectList then clears and refills whichever list it currently holds.
     */
    private List<MobileGameInfo> collectList = new ArrayList<>();
    /**
     * Any earlier favorites request is disposed before a new one starts, so only the latest
     * response can overwrite collectList.
     */
    private Disposable mCollectDisposable;
    private PiazzaChannelView channelView;
    /**
     * Holds the latest online-count request; each new query disposes the previous one so stale
     * counts cannot reach the view.
     */
    private Disposable mOnlineDisposable;
    /**
     * When non-null it is always put in the view list as COLLECT_TYPE; login and logout both reset
     * it to null.
     */
    private MobileGameInfo myAmuseChannel;

    /**
     * The zipped initial load and the recent-visit stream run independently, so recentLists holds
     * whichever of them emitted last, and each result triggers a full rebuild.
     */
    public PiazzaChannelManager(PiazzaChannelView channelView) {
        this.channelView = channelView;
        CoreManager.registerAnnotatedClient(this);

        requestData();

        // Each emission replaces recentLists and rebuilds on the main thread; an error is only
        // logged, and by RxJava rules it ends this subscription.
        recentDisposable = CoreManager.getCore(RecentVisitCore.class).observeVisitChannelList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> infos) throws Exception {
                        recentLists = infos;
                        updateUI();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "getRecentObservable throwable: %s", throwable);
                    }
                });
    }

    /**
     * Matches by getTopSid equality, not object identity, and skips null entries; a null item or a
     * null or empty list gives false. The linear scan makes updateUI's de-duplication quadratic in
     * list size.
     */
    private boolean isInCollection(MobileGameInfo gameInfo, List<MobileGameInfo> collectList) {
        if (FP.empty(collectList) || gameInfo == null) {
            return false;
        }
        for (int i = 0; i < collectList.size(); i++) {
            MobileGameInfo info = collectList.get(i);
            if (info != null && info.getTopSid() == gameInfo.getTopSid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refetches favorites with a 5-second limit; on timeout or error only a log is written and
     * collectList keeps its previous contents.
     */
    private void reqCollectList() {
        if (mCollectDisposable != null && !mCollectDisposable.isDisposed()) {
            mCollectDisposable.dispose();
        }
        mCollectDisposable = CoreManager.getCore(CollectSource.class)
                .fetchFavoriteChannels().timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> mobileGameInfos) throws Exception {
                        MLog.debug(TAG, "get collectList %s", mobileGameInfos);
                        // Clearing before addAll means an empty or null response empties the
                        // favorites instead of leaving stale entries.
                        collectList.clear();
                        if (!FP.empty(mobileGameInfos)) {
                            collectList.addAll(mobileGameInfos);
                        }
                        updateUI();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "reqCollectList: %s", throwable);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestData() {
        // Maybe.zip emits only when all three sources emit a value; if any completes empty,
        // errors, or the 10-second timeout passes, nothing is stored and only the log runs. The
        // random-channel result takes part in the zip but is not kept.
        Maybe.zip(
                CoreManager.getCore(RecentVisitCore.class).getVisitChannelList(),
                CoreManager.getCore(CollectSource.class).fetchFavoriteChannels(),
                CoreManager.getCore(CollectSource.class).fetchRandomChannels(),
                new Function3<List<MobileGameInfo>, List<MobileGameInfo>, List<PiazzaFunnyChannelInfo>, List<MobileGameInfo>>() {

                    @Override
                    public List<MobileGameInfo> apply(List<MobileGameInfo> mobileGameInfos,
                                                      List<MobileGameInfo> mobileGameInfos2,
                                                      List<PiazzaFunnyChannelInfo> piazzaFunnyChannelInfos) throws Exception {
                        // These fields are assigned inside the zip function, on the upstream
                        // thread, before the switch to the main thread.
                        recentLists = mobileGameInfos;
                        collectList = mobileGameInfos2;
                        return mobileGameInfos2;
                    }
                }).timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MobileGameInfo>>() {
                    @Override
                    public void accept(List<MobileGameInfo> gameInfos) throws Exception {
                        // updateUI must run first because reqChannelOnline reads the list back
                        // from the view; in the other order it would query the previous list.
                        updateUI();
                        reqChannelOnline();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestData throwable: %s", throwable);
                    }
                });
    }

    /**
     * Merges in priority order: recents (capped at 20), then myAmuseChannel, then favorites, then
     * recommended. Entries are de-duplicated by topSid, so the first occurrence wins its position.
     * The type field is set in place on the shared objects rather than on copies.
     */
    private void updateUI() {
        if (channelView == null) {
            return;
        }
        List<MobileGameInfo> modeList = new ArrayList<>();

        List<MobileGameInfo> randomList = CoreManager.getCore(CollectSource.class).getFavoriteGames();

        if (!FP.empty(recentLists)) {
            int num = FP.size(recentLists);
            // For example, 35 recent entries are cut to 20, while 7 stay at 7.
            num = (num < 20) ? FP.size(recentLists) : 20;
            for (int i = 0; i < num; i++) {
                MobileGameInfo mobileGameInfo = recentLists.get(i);
                if (mobileGameInfo != null) {
                    // A recent entry is COLLECT if it is a favorite or equals myAmuseChannel, else
                    // RECOMMEND if it is in the recommended set, else RECENT. A recent channel
                    // that is both a favorite and recommended therefore shows as COLLECT.
                    if (isInCollection(mobileGameInfo, collectList)) {
                        mobileGameInfo.type = COLLECT_TYPE;
                    } else if (myAmuseChannel != null
                            && myAmuseChannel.getTopSid() == mobileGameInfo.getTopSid()) {
                        mobileGameInfo.type = COLLECT_TYPE;
                    } else if (isInCollection(mobileGameInfo, randomList)) {
                        mobileGameInfo.type = RECOMMEND_TYPE;
                    } else {
                        mobileGameInfo.type = RECENT_TYPE;
                    }
                    modeList.add(mobileGameInfo);
                }
            }
        }
        // Appended only when its topSid is not already present from the recent section.
        if (myAmuseChannel != null && !isInCollection(myAmuseChannel, modeList)) {
            myAmuseChannel.type = COLLECT_TYPE;
            modeList.add(myAmuseChannel);
        }

        if (!FP.empty(collectList)) {
            for (int i = 0; i < collectList.size(); i++) {
                MobileGameInfo mobileGameInfo = collectList.get(i);
                // A favorite already listed among recents is skipped, so it appears once, at its
                // recent position and with the type set there.
                if (mobileGameInfo != null && !isInCollection(mobileGameInfo, modeList)) {
                    mobileGameInfo.type = COLLECT_TYPE;
                    modeList.add(mobileGameInfo);
                }
            }
        }

        // Recommended entries come last and only fill topSids not yet present, always tagged
        // RECOMMEND_TYPE.
        if (!FP.empty(randomList)) {
            for (int i = 0; i < randomList.size(); i++) {
                MobileGameInfo mobileGameInfo = randomList.get(i);
                if (mobileGameInfo != null && !isInCollection(mobileGameInfo, modeList)) {
                    mobileGameInfo.type = RECOMMEND_TYPE;
                    modeList.add(mobileGameInfo);
                }
            }
        }

        channelView.setChannelList(modeList);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void notifyCreateMobileChannel(MobileChannelInfo channelInfo, String fromData) {
        MLog.info(TAG, "notifyCreateMobileChannel reqCollect");
        reqCollectList();
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        if (!FP.empty(collectList))
            collectList.clear();
        myAmuseChannel = null;
        reqCollectList();
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        myAmuseChannel = null;
        if (!FP.empty(collectList))
            collectList.clear();
        updateUI();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void createAmuseRoom() {
        MLog.info(TAG, "createAmuseRoom reqAmuseChannel");
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean succ, long topSid, boolean isFavor) {
        MLog.debug(TAG, "加入收藏", "-----topSid :%d", topSid);
        if (succ) {
            reqCollectList();
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRevertFavorChannel(boolean succ, long topSid) {
        if (!FP.empty(collectList)) {
            MLog.debug(TAG, "取消收藏", "data.size :%s", collectList.size());
            for (MobileGameInfo info : collectList) {
                if (info.getTopSid() == topSid) {
                    collectList.remove(info);
                    break;
                }
            }
            MLog.debug(TAG, "取消收藏", "-----data.size :%s", collectList.size());
            updateUI();
        }
    }

    /**
     * Nulling channelView makes updateUI, reqChannelOnline and the online callback return early
     * for any late result; the three tracked subscriptions are then disposed.
     */
    public void release() {
        CoreManager.unregisterClient(this);
        channelView = null;
        if (mCollectDisposable != null && !mCollectDisposable.isDisposed()) {
            mCollectDisposable.dispose();
        }
        if (recentDisposable != null && !recentDisposable.isDisposed()) {
            recentDisposable.dispose();
        }
        if (mOnlineDisposable != null && !mOnlineDisposable.isDisposed()) {
            mOnlineDisposable.dispose();
        }
    }

    /**
     * Builds a comma-separated list of positive topSids from the view's current list, skipping
     * null entries. For example, ids 101, 0 and 202 give "101,202". The resulting map reaches the
     * view only if it is non-empty and the view is still attached.
     */
    public void reqChannelOnline() {
        if (channelView == null) {
            return;
        }
        List<MobileGameInfo> modelist = channelView.getChannelList();
        if (FP.empty(modelist)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < modelist.size(); i++) {
            MobileGameInfo hnInfo = modelist.get(i);
            if (hnInfo != null && hnInfo.getTopSid() > 0) {
                builder.append(String.valueOf(hnInfo.getTopSid()));
                builder.append(",");
            }
        }

        if (builder.length() <= 0) {
            return;
        }
        // Strips the trailing comma; the length check above guarantees at least one id, so the
        // substring bounds are valid.
        String result = builder.substring(0, builder.length() - 1);
        if (mOnlineDisposable != null && !mOnlineDisposable.isDisposed()) {
            mOnlineDisposable.dispose();
        }
        mOnlineDisposable = CoreManager.getCore(CollectSource.class)
                .fetchCulOnline(result)
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        if (!FP.empty(stringStringMap) && channelView != null) {
                            channelView.setOnline(stringStringMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "queryChannelOnline error: %s", throwable);
                    }
                });
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
       MLog.info(TAG, "updateMobileChannelInfo");
        if (info == null) {
            return;
        }
        int num = 0;
        MobileGameInfo mobileGameInfo = new MobileGameInfo(info);
        if (myAmuseChannel != null) {
            if (myAmuseChannel.getTopSid() == mobileGameInfo.getTopSid()) {
                num += myAmuseChannel.updateSimple(mobileGameInfo) ? 1 : 0;
            }
        }

        if (!FP.empty(collectList)) {
            for (int i = 0; i < collectList.size(); i++) {
                MobileGameInfo info2 = collectList.get(i);
                if (info2 != null && info2.getTopSid() == mobileGameInfo.getTopSid()) {
                    num += info2.updateSimple(mobileGameInfo) ? 1 : 0;
                    break;
                }
            }
        }
        // For example, an unchanged amuse channel (0) plus a changed favorite (1) gives num 1, so
        // the list is rebuilt; if both are 0, nothing is redrawn.
        if (num > 0) {
            updateUI();
        }

        // Only the first recent entry with this topSid is considered. If updateSimple reports a
        // change, the entry is passed back to RecentVisitCore.addVisitChannel; the method returns
        // after the first match either way.
        if (!FP.empty(recentLists)) {
            for (int i = 0; i < recentLists.size(); i++) {
                MobileGameInfo info2 = recentLists.get(i);
                if (info2 != null && info2.getTopSid() == mobileGameInfo.getTopSid()) {
                    if (info2.updateSimple(mobileGameInfo)) {
                        CoreManager.getCore(RecentVisitCore.class).addVisitChannel(info2);
                    }
                    return;
                }
            }
        }
    }

}
