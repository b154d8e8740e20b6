/*
 * Keeps the recent-visit channel list in memory, newest first, and mirrors each change to the
 * database. The list is loaded from the database through getVisitChannelList and
 * ToMobileGameInfoMapper, after which reads are served from memory. addVisitChannel and
 * removeVisitChannel change the list first, push it to every live observer, then start the
 * matching database write, whose outcome is only logged. Observers register through
 * observeVisitChannelList and are pruned again when one disposes.
 */
package com.garvato.business.recent;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.db.DbManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecentVisitCoreImpl extends CoreClientBase implements RecentVisitCore{

    /**
     * Shared with CachedVisitListSubscribe and ToMobileGameInfoMapper; the mapper replaces the
     * whole list on load, and observers receive this same object, not a copy.
     */
    List<MobileGameInfo> visitChannels = new ArrayList<>();
    /**
     * Emitters added by ObserverRegistration; pruned by removeDisposedObservers, while
     * notifyObservers skips disposed ones.
     */
    List<ObservableEmitter> observers = new ArrayList<>();
    private RecentChannelDb channelDb;
    /**
     * Guards the one-time DbManager lookup in init.
     */
    private AtomicBoolean dbInitialized = new AtomicBoolean();
    /**
     * Set by ToMobileGameInfoMapper after a database load; until then each getVisitChannelList
     * call queries the database.
     */
    boolean visitListLoaded = false;

    private void notifyObservers() {
        // Walks a copy so an observer that subscribes or disposes during onNext does not change
        // the list being iterated.
        Iterator iterator = new ArrayList<>(this.observers).iterator();

        while (true) {
            ObservableEmitter emitter;
            // The inner loop skips null and disposed emitters; the method returns once the copy is
            // exhausted.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                emitter = (ObservableEmitter) iterator.next();
            } while (emitter == null || emitter.isDisposed());

            emitter.onNext(this.visitChannels);
        }
    }

    /**
     * Runs from doOnDispose; removes null and disposed emitters from observers in place through
     * the iterator.
     */
    final void removeDisposedObservers() {
        Iterator iterator = this.observers.iterator();

        while (true) {
            ObservableEmitter emitter;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                emitter = (ObservableEmitter) iterator.next();
            } while (emitter != null && !emitter.isDisposed());

            iterator.remove();
        }
    }

    /**
     * Converts stored rows to MobileGameInfo in the same order, dropping null rows; example: [a,
     * null, b] gives two items. An empty input gives a new empty list.
     */
    final List<MobileGameInfo> toMobileGameInfos(List<RecentChannelInfo> visitChannelInfos) {
        if (FP.empty(visitChannelInfos)) {
            return new ArrayList(1);
        } else {
            List<MobileGameInfo> result = new ArrayList(visitChannelInfos.size());

            for (int i = 0; i < visitChannelInfos.size(); ++i) {
                if (visitChannelInfos.get(i) != null) {
                    result.add(new MobileGameInfo(visitChannelInfos.get(i)));
                }
            }
            return result;
        }
    }

    private RecentChannelDb init() {
        // getAndSet lets only the first call fetch the database from DbManager; later calls return
        // the stored reference.
        if (!this.dbInitialized.getAndSet(true)) {
            this.channelDb = DbManager.getDb(RecentChannelDb.class);
        }
        return this.channelDb;
    }

    @Override
    public io.reactivex.Maybe<List<MobileGameInfo>> getVisitChannelList() {
        // Once loaded, the in-memory list is emitted as is, including changes whose database
        // writes may not have finished.
        if (this.visitListLoaded) {
            return io.reactivex.Maybe.create(new CachedVisitListSubscribe(this));
        } else {
            return this.init().queryAllRecentChannels().map(new ToMobileGameInfoMapper(this));
        }
    }

    @Override
    public void saveVisitChannels(List<RecentChannelInfo> recentList) {
        if (FP.empty(recentList)) {
            return;
        }
        // The returned Maybe is subscribed here and its outcome only logged; visitChannels is not
        // updated from recentList.
        this.init().batchInsertOrUpdateRecentList(recentList).subscribe(new BatchInsertSuccessLogger(this), new BatchInsertErrorLogger(this));
    }

    @Override
    public Observable<List<MobileGameInfo>> observeVisitChannelList() {
        return Observable.create(new ObserverRegistration(this)).doOnDispose(new RemoveDisposedObserversAction(this));
    }

    @Override
    public void removeVisitChannel(long topSid) {
        MLog.debug("RecentVisitCoreImpl", "reqRemoveVisitChannelList : %s", topSid);
        // A non-positive topSid is logged and rejected without touching memory or the database.
        if (topSid > 0L) {
            int findIndex = -1;

            MobileGameInfo chInfo;
            // 在集合中查找指定topSid的频道，并移除
            for (int i = 0; i < this.visitChannels.size(); ++i) {
                chInfo = this.visitChannels.get(i);
                // Only the first match is removed; example: with topSids [5, 9, 5] and topSid 5,
                // index 0 goes, leaving [9, 5], while the database delete removes every row with
                // topSid 5.
                if (chInfo != null && topSid == chInfo.getTopSid()) {
                    findIndex = i;
                    break;
                }
            }

            if (findIndex != -1) {
                this.visitChannels.remove(findIndex);
            }
            // Observers are notified and the database delete runs even when no entry matched in
            // memory.
            notifyObservers();
            // 同步删除数据库
            this.init().deleteRecentChannelByTopSid(topSid).subscribe(new DeleteSuccessLogger(this), new DeleteErrorLogger(this));
        } else {
            MLog.error("RecentVisitCoreImpl", "reqRemoveVisitChannelList  topSid <= 0");
        }
    }

    @Override
    public void addVisitChannel(MobileGameInfo info) {
        MLog.debug("RecentVisitCoreImpl", "reqAddChannelToVisitList : %s", info);
        // Only a null info or an empty channel name is rejected; String.valueOf of the long topSid
        // always yields digits.
        if (info != null && !StringUtils.isNullOrEmpty(info.getChannelName()) && !StringUtils.isNullOrEmpty(String.valueOf(info.getTopSid()))) {
            // Stamps the visit time as current epoch milliseconds in text form before it is copied
            // or stored.
            info.setVisitTime(String.valueOf(System.currentTimeMillis()));

            boolean changeToTop = false;
            int findIndex = -1;

            MobileGameInfo chInfo;
            // 在集合中查找指定topSid的频道，找到则更新并移到首位
            for (int i = 0; i < this.visitChannels.size(); ++i) {
                chInfo = this.visitChannels.get(i);
                if (chInfo != null && info.getTopSid() == chInfo.getTopSid()) {
                    // A found entry keeps its object but takes the new fields, then moves to the
                    // front; example: [A, B, C] with B added again becomes [B, A, C].
                    this.copyChannelInfo(chInfo, info);
                    findIndex = i;
                    changeToTop = true;
                    break;
                }
            }

            if (changeToTop) {
                chInfo = this.visitChannels.remove(findIndex);
                this.visitChannels.add(0, chInfo);
            } else {
                // A new channel goes to the front; the list size is not limited here.
                this.visitChannels.add(0, info);
            }

            this.notifyObservers();
            // 同步到数据库
            this.init().insertOrUpdateRecentChannel(new RecentChannelInfo(info)).subscribe(new InsertOrUpdateSuccessLogger(this), new InsertOrUpdateErrorLogger(this));
        } else {
            MLog.error("RecentVisitCoreImpl", "AddChannelToVisitList  is NULL!");
        }
    }

    private void copyChannelInfo(MobileGameInfo oldChannel, MobileGameInfo newChannel) {
        // Text fields are copied only when non-empty, so a blank one keeps the old value; type,
        // score, visit time, logo id and uid are always overwritten, and topSid only when
        // positive.
        if (oldChannel != null && newChannel != null) {
            if (!FP.empty(newChannel.getChannelId())) {
                oldChannel.setChannelId(newChannel.getChannelId());
            }

            if (!FP.empty(newChannel.getChannelLogo())) {
                oldChannel.setChannelLogo(newChannel.getChannelLogo());
            }

            if (!FP.empty(newChannel.getChannelName())) {
                oldChannel.setChannelName(newChannel.getChannelName());
            }

            if (!FP.empty(newChannel.getNikename())) {
                oldChannel.setNikename(newChannel.getNikename());
            }

            oldChannel.channelType = newChannel.channelType;
            oldChannel.totalScore = newChannel.totalScore;
            oldChannel.setVisitTime(newChannel.getVisitTime());
            oldChannel.setChannelLogoId(newChannel.getChannelLogoId());
            oldChannel.setUid(newChannel.getUid());
            if (newChannel.getTopSid() > 0L) {
                oldChannel.setTopSid(newChannel.getTopSid());
            }
        }

    }
}
