/*
 * Keeps three in-memory lists: online broadcasts, recommended broadcasts and hot channels. A
 * caller hands a broadcast result to handlePiazzaResult, which preloads avatar logos and keeps
 * only online entries. It then fetches recommendations asynchronously, and their arrival is
 * announced as a Long timestamp on a relay; a failed or empty result posts Integer 1 on the same
 * relay instead. getPiazzaByGame filters both lists by game and interleaves recommendations into
 * the regular list. Both lists start as null, so readers see null until the matching load has
 * finished.
 */
package com.garvato.business.piazzacore;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay2.PublishRelay;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.piazza.bean.PiazzaInfo;
import com.garvato.business.piazza.bean.PiazzaInfoApiResult;
import com.garvato.business.search.MobileChannelApiResult;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

public class PiazzaCoreImpl extends CoreClientBase implements PiazzaService {
    /**
     * One stream carries two event kinds, told apart by type: Integer events feed observeCount and
     * Long events feed observeTimestamp.
     */
    private PublishRelay<Object> eventRelay;
    //在线广播列表
    private List<PiazzaInfo> onlinePiazzaList = null;
    /**
     * Package-private so that PiazzaRecommendConsumer can replace it. It stays null until a
     * recommendation query succeeds, and a failed query leaves the previous list in place.
     */
    List<PiazzaInfo> recommendPiazzaList = null;
    /**
     * Stays null until setChannels is first called, and getChannels returns this same reference.
     */
    private List<MobileChannelInfo> hotChannelList = null;
    private List<String> blackList = new ArrayList<>();
    private boolean piazzaLoaded = false;
    Comparator<PiazzaInfo> piazzaComparator = new PiazzaBcTimeComparator(this);

    /**
     * Used as the size argument of every recommendation request that handlePiazzaResult starts.
     */
    private int getPageSize() {
        return 200;
    }

    public PiazzaCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * The relay is created lazily on first use, so whichever of observe or post runs first creates
     * it.
     */
    private PublishRelay getRelay() {
        if (eventRelay == null) {
            eventRelay = PublishRelay.create();
        }
        return eventRelay;
    }

    @Override
    public Observable<Long> observeTimestamp() {
        // Emits the current time in milliseconds each time a recommendation list is stored.
        return getRelay().filter(new LongEventPredicate(this)).ofType(Long.class);
    }

    @Override
    public Observable<Integer> observeCount() {
        // handlePiazzaResult posts the value 1 here when its result is null or not successful.
        return getRelay().filter(new IntegerEventPredicate(this)).ofType(Integer.class);
    }

    /**
     * Null is dropped because RxJava streams cannot carry null values.
     */
    private void postEvent(Object obj) {
        if (obj == null) {
            return;
        }
        getRelay().accept(obj);
    }

    @Override
    public List<PiazzaInfo> getPiazzaList() {
        // Holds only entries whose online count was above zero when handlePiazzaResult ran.
        return onlinePiazzaList;
    }

    @Override
    public List<PiazzaInfo> getPiazzaByGame(String gameName) {
        // The list is pre-sized to the online list because in the worst case every entry matches.
        List<PiazzaInfo> matchedList = new ArrayList<>(FP.size(this.onlinePiazzaList));
        if (!FP.empty(this.onlinePiazzaList)) {
            for (PiazzaInfo piazzaInfo : this.onlinePiazzaList) {
                if (matchesGameFilter(gameName, piazzaInfo)) {
                    matchedList.add(piazzaInfo);
                }
            }
        }
        // At most the first 11 recommendation entries are examined, because the counter reaches 10
        // on the eleventh entry, which is still tested before the loop breaks.
        List<PiazzaInfo> recommendList = new ArrayList<>(FP.size(this.recommendPiazzaList));
        if (!FP.empty(this.recommendPiazzaList)) {
            int i = 0;
            for (PiazzaInfo recommendInfo : this.recommendPiazzaList) {
                if (matchesGameFilter(gameName, recommendInfo)) {
                    recommendList.add(recommendInfo);
                }
                if (i >= 10) {
                    break;
                }
                i++;
            }
        }
        // mergeRecommendations may modify matchedList in place. Both lists are fresh copies, so
        // the stored fields are left unchanged.
        return mergeRecommendations(matchedList, recommendList);
    }

    @Override
    public List<MobileChannelInfo> getChannels() {
        return this.hotChannelList;
    }

    @Override
    public void setChannels(List<MobileChannelInfo> list) {
        MLog.info("PiazzaCoreImpl", "setHotChannelList size: %s", FP.size(list));
        // The list is stored without copying, so later changes by the caller show through
        // getChannels.
        this.hotChannelList = list;
    }

    /**
     * With an empty gameName every entry passes except those whose gameName appears in the login
     * switch's piazzaTabBlackName list. With a non-empty name only an exact, case-sensitive match
     * passes, so "A" does not match "a".
     */
    private boolean matchesGameFilter(String gameName, PiazzaInfo piazzaInfo) {
        if (piazzaInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(gameName)) {
            LoginSwitchInfo loginSwitchInfo = CoreManager.getCore(UserSwitchManager.class).getLoginSwitchInfo();
            if (!(loginSwitchInfo == null || FP.empty(loginSwitchInfo.piazzaTabBlackName))) {
                List<String> list = loginSwitchInfo.piazzaTabBlackName;
                for (int i = 0; i < list.size(); i++) {
                    String blackName = list.get(i);
                    if (!FP.empty(blackName) && blackName.equals(piazzaInfo.gameName)) {
                        return false;
                    }
                }
            }
            return true;
        } else if (gameName.equals(piazzaInfo.gameName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks backwards so that removing index n never shifts the indices still to be visited.
     */
    private void removeDuplicateItems(List<PiazzaInfo> list, List<PiazzaInfo> recommendList) {
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                PiazzaInfo piazzaInfo = list.get(size);
                // Drops null entries, entries already flagged as recommended, and entries whose
                // team isSameTeamInfo matches any recommendation, so no team appears twice after
                // merging.
                if (piazzaInfo == null || piazzaInfo.recommend || containsSameTeam(piazzaInfo, recommendList)) {
                    list.remove(size);
                }
            }
        }
    }

    /**
     * Returns list unchanged when there are no recommendations, and returns recommendList itself
     * when list is empty. Otherwise it modifies list in place and returns it.
     */
    private List<PiazzaInfo> mergeRecommendations(List<PiazzaInfo> list, List<PiazzaInfo> recommendList) {
        if (FP.empty(recommendList)) {
            return list;
        }
        if (FP.empty(list)) {
            return recommendList;
        }
        removeDuplicateItems(list, recommendList);
        //每3条普通广播后插入一条推荐广播，不够时追加到末尾
        int i = 3;
        for (PiazzaInfo piazzaInfo : recommendList) {
            if (piazzaInfo == null) {
                // continue skips the i++ below, so a null recommendation does not shift the later
                // slots.
                continue;
            } else if (FP.size(list) > i) {
                list.add(i, piazzaInfo);
                // Adding 3 here and 1 below moves i four places, past the new item and three more
                // regular ones. With 8 regular items and 3 recommendations, the first two go in at
                // indices 3 and 7, and the third is appended at index 10.
                i += 3;
            } else {
                list.add(piazzaInfo);
            }
            i++;
        }
        return list;
    }

    /**
     * A linear scan of list with isSameTeamInfo, which makes removeDuplicateItems quadratic in the
     * list sizes.
     */
    private boolean containsSameTeam(PiazzaInfo piazzaInfo, List<PiazzaInfo> list) {
        if (piazzaInfo == null || list == null) {
            return false;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (piazzaInfo.isSameTeamInfo(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * handlePiazzaResult passes getPageSize(), which is 200.
     */
    public Maybe<List<PiazzaInfo>> requestRecommendPiazzaList(int i) {
        return StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class).queryRecommendPiazzaList(i);
    }

    @Override
    public Maybe<MobileChannelApiResult> queryHotChannelList() {
        // If no result arrives within 5 seconds, the Maybe fails with a TimeoutException.
        return StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class).queryHotChannelList().timeout(5, TimeUnit.SECONDS);
    }

    @Override
    public Maybe<PiazzaInfoApiResult> queryPiazzaBC() {
        // No timeout is added on this path, unlike queryHotChannelList.
        return StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class).queryPiazzaBC();
    }

    @Override
    public boolean isPiazzaLoaded() {
        return piazzaLoaded;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void handlePiazzaResult(PiazzaInfoApiResult piazzaInfoApiResult) {
        // Set before any checks, so isPiazzaLoaded reports true even when the load fails.
        piazzaLoaded = true;
        // A null result and an unsuccessful result both skip to the tail, which only logs and
        // posts the failure event.
        if (piazzaInfoApiResult != null && piazzaInfoApiResult.isSuccess()) {
            MLog.debug("PiazzaCoreImpl", "setPiazzaInfoList isSuccess: %s size: %s", Boolean.valueOf(piazzaInfoApiResult.isSuccess()), Integer.valueOf(FP.size((Collection<?>) piazzaInfoApiResult.getData())));
            List<PiazzaInfo> data = piazzaInfoApiResult.getData();
            if (data == null) {
                // Null data is treated as an empty list, so the loaded state is still replaced
                // with an empty online list.
                data = new ArrayList<>(1);
            }
            // Logos are preloaded for all entries, including offline ones that the loop below
            // drops.
            preloadHeadLogos(data);
            ArrayList<PiazzaInfo> onlineList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PiazzaInfo piazzaInfo = data.get(i);
                if (piazzaInfo != null && piazzaInfo.online > 0) {
                    onlineList.add(piazzaInfo);
                }
            }
            this.onlinePiazzaList = onlineList;
            // The call returns before the recommendations arrive. PiazzaRecommendConsumer stores
            // them and posts a timestamp later, while an error only produces a log entry.
            requestRecommendPiazzaList(getPageSize()).subscribe(new PiazzaRecommendConsumer(this), new PiazzaRecommendErrorConsumer(this));
            return;
        }
        MLog.info("PiazzaCoreImpl", "setPiazzaInfoList null");
        // The 1 autoboxes to Integer, so it reaches observeCount subscribers but not
        // observeTimestamp subscribers.
        postEvent(1);
    }

    /**
     * Passes each entry's uid and head logo URL to AvatarOrnamentCore, skipping null entries.
     */
    final void preloadHeadLogos(@NonNull List<PiazzaInfo> list) {
        for (PiazzaInfo piazzaInfo : list) {
            if (piazzaInfo != null) {
                CoreManager.getCore(AvatarOrnamentCore.class).updateLogoUrl(piazzaInfo.uid, piazzaInfo.headLogoUrl);
            }
        }
    }

    /**
     * Keeps only Integer events from the relay, so the ofType that follows cannot fail.
     */
    static final class IntegerEventPredicate implements Predicate<Object> {
        final PiazzaCoreImpl owner;

        IntegerEventPredicate(PiazzaCoreImpl owner) {
            this.owner = owner;
        }

        @Override
        public boolean test(Object event) throws Exception {
            return event instanceof Integer;
        }
    }

    /**
     * Keeps only Long events from the relay, so the ofType that follows cannot fail.
     */
    static final class LongEventPredicate implements Predicate<Object> {
        final PiazzaCoreImpl owner;

        LongEventPredicate(PiazzaCoreImpl owner) {
            this.owner = owner;
        }

        @Override
        public boolean test(Object event) throws Exception {
            return event instanceof Long;
        }
    }

    /**
     * Orders broadcasts newest first by broadcast time.
     */
    static final class PiazzaBcTimeComparator implements Comparator<PiazzaInfo> {
        final PiazzaCoreImpl owner;

        PiazzaBcTimeComparator(PiazzaCoreImpl owner) {
            this.owner = owner;
        }

        @Override
        public int compare(PiazzaInfo a, PiazzaInfo b) {
            // b is compared before a, which reverses the natural order: a bcTime of 200 sorts
            // ahead of 100.
            return Long.compare(b.bcTime, a.bcTime);
        }
    }

    /**
     * Stores the recommendation list, then posts the time so timestamp observers read the lists again.
     */
    static final class PiazzaRecommendConsumer implements Consumer<List<PiazzaInfo>> {
        final PiazzaCoreImpl owner;

        PiazzaRecommendConsumer(PiazzaCoreImpl owner) {
            this.owner = owner;
        }

        @Override
        public void accept(List<PiazzaInfo> list) throws Exception {
            // The list is assigned before the event is posted, so an observer reacting to the
            // timestamp already reads the new list.
            owner.recommendPiazzaList = list;
            owner.postEvent(System.currentTimeMillis());
        }
    }

    /**
     * Only logs a failed recommendation query; the previous recommendation list is kept.
     */
    static final class PiazzaRecommendErrorConsumer implements Consumer<Throwable> {
        final PiazzaCoreImpl owner;

        PiazzaRecommendErrorConsumer(PiazzaCoreImpl owner) {
            this.owner = owner;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            MLog.error("PiazzaCoreImpl", "requestRecommendPiazzaList", throwable);
        }
    }
}
