/*
 * Loads data for the party square list. Two top-tag requests fetch the banner ("0") and the fun
 * buttons ("4"). A filter request zips the server's filter info with a fixed local list of gender
 * filter items into one FilterInfoResult. Each public Disposable method subscribes immediately,
 * delivers on the main thread and returns the Disposable for the caller to dispose. Only the
 * filter path is bound to the view's fragment lifecycle; the two top-tag calls do not use their
 * view argument.
 */
package com.garvato.business.gamevoice.model;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.gamevoice.piazza.SquareListEvents;
import com.garvato.business.gamevoice.piazza.SquareListView;
import com.garvato.business.piazza.bean.FilterInfoApiResult;
import com.garvato.business.piazza.bean.FilterInfoResult;
import com.garvato.business.piazza.bean.FilterItem;
import com.garvato.business.piazzacore.PiazzaFilterService;
import com.garvato.business.piazzacore.PiazzaRemoteDataSource;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PartyModel implements SquareListEvents {

    public Disposable getBannerList(SquareListView view, Consumer<List<TopTagInfo>> onSuccess, Consumer<Throwable> onError) {
        return StrategyRequestCenter.getInstance().getTopTags("android", "0")
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "PartyModel.getBannerList"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Disposable requestFilterData(SquareListView view, Consumer<FilterInfoResult> onSuccess, Consumer<Throwable> onError) {
        // Maybe.zip builds a FilterInfoResult from the API result and the item list. If either
        // source completes empty, onSuccess is never called. An error from either source fails the
        // whole zip. Each retry resubscribes both sources.
        return Maybe.zip(
                fetchFilterInfoApi(view),
                generateFilterItems(view),
                FilterInfoResult::new
        ).compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "SquareListModel.requestFilterData"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<FilterInfoResult>) result -> {
                    // The caller's consumer runs before the success log, so the log is skipped if
                    // the consumer throws.
                    onSuccess.accept(result);
                    MLog.info("PartyModel", "requestFilterData suc");
                }, (Consumer<Throwable>) e -> {
                    // Logged before the caller's error consumer runs.
                    MLog.info("PartyModel", "requestFilterData err");
                    onError.accept(e);
                });
    }

    public Disposable getFunButton(SquareListView view, Consumer<List<TopTagInfo>> onSuccess, Consumer<Throwable> onError) {
        return StrategyRequestCenter.getInstance().getTopTags("android", "4")
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "PartyModel.getFunButton"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    private Maybe<FilterInfoApiResult> fetchFilterInfoApi(SquareListView view) {
        // The user id is read when this method is called, not on subscription, so every retry
        // queries with the same id.
        long userId = CoreManager.getCore(IAuthCore.class).getUserId();
        PiazzaFilterService service = StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class);
        // This 3-second timeout applies to each API attempt, inside the 5-second timeout that
        // requestFilterData puts on the whole zip.
        return service.queryFilterInfo(userId)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(3, TimeUnit.SECONDS);
    }

    public Maybe<List<FilterItem>> generateFilterItems(SquareListView view) {
        // A new list on each call: an unrestricted option plus male and female options, coded "0",
        // "1" and "2".
        List<FilterItem> filterItems = new ArrayList<>();
        filterItems.add(new FilterItem("不限", "0"));
        filterItems.add(new FilterItem("男生", "1"));
        filterItems.add(new FilterItem("女生", "2"));
        // observeOn moves this emission to the main thread, so the zip emits on whichever thread
        // delivers the last of its two values.
        return Maybe.just(filterItems)
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .timeout(5, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "SquareListModel.generateOnlineDataAndUpdate"))
                .observeOn(AndroidSchedulers.mainThread());
    }


}
