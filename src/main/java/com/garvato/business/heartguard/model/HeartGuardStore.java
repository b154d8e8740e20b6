/*
 * Holds one game's state: guard info, tuhao charts and tuhao items keyed by anchor id, plus game
 * id, status, starter and a chosen anchor. applyGameStatus replaces all three maps from a full
 * status response. updateGuardInfos, updateTuhaoChart and updateTuhaoItem merge pushed changes
 * only when their seq is not older than the last one applied. After guard or channel-user changes,
 * refreshGuardUsers rebuilds guardUsers from the channel users that have a guard entry and
 * notifies the weakly held listener.
 */
package com.garvato.business.heartguard.model;

import android.annotation.SuppressLint;

import androidx.collection.LongSparseArray;

import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartGuardStore {

    /**
     * Held weakly, so every notification re-reads get() and is skipped once the listener has been
     * collected.
     */
    private WeakReference<HeartGuardListener> listener;
    private long statusSeq = 0;
    private long sequence = 0;
    /**
     * Last applied sequence per map. An update is taken when its seq is greater than or equal to
     * the stored value, so a repeated equal seq is applied again.
     */
    private long guardSeq = 0;
    private long chartSeq = 0;
    private long itemSeq = 0;
    @SuppressLint("UseSparseArrays")
    private final Map<Long, YypXdsh.GuardInfo> guardInfos = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final Map<Long, YypXdsh.TuhaoChart> tuhaoCharts = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final Map<Long, YypXdsh.TuhaoItem> tuhaoItems = new HashMap<>();

    private final LongSparseArray<ChannelUserInfo> channelUserSparse = new LongSparseArray<>();
    private int gameStatus = 0;
    private long starterId = 0;
    private long gameId = 0;
    private long anchorId = 0;

    /**
     * Filtered copy of channelUsers, kept in channel order; getCurrentAnchorId's fallback depends
     * on that order.
     */
    private final List<ChannelUserInfo> guardUsers = new ArrayList<>();
    private final List<ChannelUserInfo> channelUsers = new ArrayList<>();


    public HeartGuardStore(HeartGuardListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Keeps only channel users whose id has a guard entry. For example, channel users [A, B, C]
     * with guard entries for A and C give [A, C]. The listener then receives the list and then the
     * anchor resolved by getCurrentAnchorId, in that order.
     */
    private void refreshGuardUsers() {
        synchronized (guardUsers) {
            guardUsers.clear();
            for (ChannelUserInfo info : channelUsers) {
                if (guardInfos.get(info.userId) != null) {
                    guardUsers.add(info);
                }
            }
            if (listener.get() != null) {
                listener.get().onChannelUsersChanged(getGuardUsers());
            }
            if (listener.get() != null) {
                listener.get().onAnchorChanged(getCurrentAnchorId());
            }
        }
    }

    /**
     * Copies the given contents rather than keeping the list, then refilters at once; a null
     * argument throws from addAll.
     */
    public void setChannelUsers(List<ChannelUserInfo> channelUsers) {
        synchronized (this.channelUsers) {
            this.channelUsers.clear();
            this.channelUsers.addAll(channelUsers);
            refreshGuardUsers();
        }
    }

    public List<ChannelUserInfo> getGuardUsers(){
        return Collections.unmodifiableList(guardUsers);
    }

    public YypXdsh.TuhaoChart getTuhaoChart(long uid){
        return tuhaoCharts.get(uid);
    }

    public boolean isGuard(long uid){
        return guardInfos.get(uid) != null;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public Map<Long, YypXdsh.GuardInfo> getGuardInfos() {
        return Collections.unmodifiableMap(guardInfos);
    }

    public Map<Long, YypXdsh.TuhaoItem> getTuhaoItems() {
        return Collections.unmodifiableMap(tuhaoItems);
    }

    public long getStarterId() {
        return starterId;
    }

    // Falls back to the first guarded user that is not the current user.
    public long getCurrentAnchorId(){
        // The set anchorId is used only while it still has a guard entry. Fallback cases: guards
        // [self, B] give B; guards [self] alone still give self, because the skip needs a second
        // entry; no guards give 0.
        if(guardInfos.get(anchorId) != null){
            return anchorId;

        }else {
            long first = 0;
            if(guardUsers.size() > 0){
                if(guardUsers.size() > 0){
                    first = guardUsers.get(0).userId;
                }
                if(first == CoreManager.getAuthCore().getUserId() && guardUsers.size() > 1) {
                    first = guardUsers.get(1).userId;
                }
            }
            return first;
        }
    }

    public long getGuardScore(long anchorId){
        if(guardInfos.get(anchorId) != null){
            return guardInfos.get(anchorId).getScore();
        } else {
            return 0;
        }
    }

    /**
     * Reads the stored anchorId, not the fallback that getCurrentAnchorId may pick, and returns an
     * empty string when that anchor has no guard entry.
     */
    public String getCurrentTitle() {
        if(guardInfos.get(anchorId) != null){
            return guardInfos.get(anchorId).getTitle();
        }
        return "";
    }

    public long getGameId(){
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setStarterId(long starterId) {
        this.starterId = starterId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * The entry is rebuilt through toBuilder with the new title and put back in place. The call is
     * ignored for an unknown anchor or a null title, and only the stored anchorId triggers
     * onTitleChanged.
     */
    public void setGuardTitle(long anchorId, String title) {
        if (guardInfos.get(anchorId) != null && title!=null) {
            YypXdsh.GuardInfo info = guardInfos.get(anchorId).toBuilder().setTitle(title).build();
            guardInfos.put(anchorId, info);
            if(anchorId == this.anchorId && listener.get() != null){
                listener.get().onTitleChanged(title);
            }
        }
    }

    /**
     * Null charts and stale ones are dropped. For example, with chartSeq 5, seq 4 is ignored,
     * while seq 5 or 6 is stored and becomes chartSeq. Only the stored anchorId's items reach the
     * listener.
     */
    public void updateTuhaoChart(long anchorId, YypXdsh.TuhaoChart chart, long seq) {
        if (seq >= chartSeq && chart != null) {
            synchronized(tuhaoCharts){
                chartSeq = seq;
                tuhaoCharts.put(anchorId, chart);
                if(anchorId == this.anchorId && listener.get() != null){
                    listener.get().onTuhaoItemsChanged(chart.getItemList());
                }
            }
        }
    }

    public void updateTuhaoItem(long anchorId, YypXdsh.TuhaoItem item, long seq) {
        if (seq >= itemSeq) {
            synchronized(tuhaoItems) {
                itemSeq = seq;
                tuhaoItems.put(anchorId, item);
                if (anchorId == this.anchorId && listener.get() != null) {
                    listener.get().onScoreChanged(item.getScore());
                }
            }
        }
    }

    public LongSparseArray<ChannelUserInfo> getChannelUserSparse() {
        return channelUserSparse;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    /**
     * Returns without fetching when callback is null. The result is moved to the Android main
     * thread before a consumer forwards it. The returned subscription is not kept, which is what
     * the CheckResult lint check flags.
     */
    @SuppressLint("CheckResult")
    public void requestUserInfo(long userId, HeartGuardCallback callback){
        if(callback == null) return;
        CoreManager.getUserCore()
                .fetchUserInfo(userId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserInfoConsumer(this, callback), new ErrorConsumer(this, callback));
    }

    /**
     * Each map is cleared and refilled from the response, so anchors absent from it vanish, and
     * for a duplicated anchor the later entry wins. All three counters are then set to seq, so
     * older partial updates are dropped. Only onStatusRefreshed fires, and guardUsers is not
     * refiltered here.
     */
    public void applyGameStatus(YypXdsh.PbYypGameStatusResp resp, long seq) {
        gameId = resp.getGameId();
        gameStatus = resp.getStatus();
        starterId = resp.getStarterId();
        synchronized(guardInfos){
            guardInfos.clear();
            for (YypXdsh.GuardInfo info : resp.getGuardInfosList()) {
                guardInfos.put(info.getAnchorId(), info);
            }
        }
        synchronized(tuhaoItems){
            tuhaoItems.clear();
            for(YypXdsh.TuhaoItem item: resp.getScoreForAnchorsList()){
                tuhaoItems.put(item.getAnchorId(), item);
            }
        }
        synchronized (tuhaoCharts) {
            tuhaoCharts.clear();
            for (YypXdsh.TuhaoChart chart : resp.getTuhaoChartList()) {
                tuhaoCharts.put(chart.getAnchorId(), chart);
            }
        }
        guardSeq = seq;
        itemSeq = seq;
        chartSeq = seq;
        if(listener.get() != null) {
            listener.get().onStatusRefreshed();
        }
    }

    /**
     * Merges rather than replaces: listed anchors are added or overwritten and others keep their
     * entries. onGuardsChanged fires first, then the refilter fires onChannelUsersChanged and
     * onAnchorChanged.
     */
    public void updateGuardInfos(List<YypXdsh.GuardInfo> guardInfos, long seq) {
        if (seq >= guardSeq) {
            guardSeq = seq;
            synchronized(this.guardInfos){
                if (!FP.empty(guardInfos)) {
                    for (YypXdsh.GuardInfo info : guardInfos) {
                        this.guardInfos.put(info.getAnchorId(), info);
                    }
                }
                if (listener.get() != null) {
                    listener.get().onGuardsChanged();
                }
                refreshGuardUsers();
            }
        }
    }

    /**
     * Does nothing unless the anchor has a guard entry. It drops the guard, item and chart
     * together, and the refilter may move getCurrentAnchorId to another anchor.
     */
    public void removeAnchor(long anchorId){
        if (guardInfos.get(anchorId) != null) {
            guardInfos.remove(anchorId);
            tuhaoItems.remove(anchorId);
            tuhaoCharts.remove(anchorId);
            refreshGuardUsers();
        }
    }


    public interface HeartGuardListener {

        void onStatusRefreshed();

        void onChannelUsersChanged(List<ChannelUserInfo> users);

        void onTitleChanged(String title);

        void onAnchorChanged(long anchorId);

        void onGuardsChanged();

        void onTuhaoItemsChanged(List<YypXdsh.TuhaoItem> items);

        void onScoreChanged(long score);
    }

    public interface HeartGuardCallback{
        void onUserInfo(UserInfo userInfo);
        void onError(Throwable throwable);
    }
}
