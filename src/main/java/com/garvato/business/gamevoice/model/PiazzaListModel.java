/*
 * Loads pages of the filtered piazza list and supports one preloaded result, held in a static
 * PreloadCache. preLoadPiazzaList fetches in the background and stores the result unless the cache
 * has already been marked consumed. getPiazzaList hands a waiting preloaded result straight to
 * onSuccess and returns null. Otherwise it marks the cache consumed and makes the HTTP request,
 * delivering on the main thread. Once the cache is consumed, it never accepts another stored
 * result, so every later call goes to the network.
 */
package com.garvato.business.gamevoice.model;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.gamevoice.piazza.PiazzaListEvents;
import com.garvato.business.gamevoice.piazza.PiazzaListView;
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;
import com.garvato.business.piazzacore.PiazzaFilterService;
import com.garvato.business.piazzacore.PiazzaRemoteDataSource;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PiazzaListModel implements PiazzaListEvents {
    /**
     * Static, so every PiazzaListModel instance shares one cache, and its state lasts as long as
     * the class.
     */
    private static PreloadCache preloadData = new PreloadCache();

    PiazzaRemoteDataSource piazzaService = new PiazzaRemoteDataSource();

    private boolean hasPreloaded = false;
    private boolean isLoading = false;

    public Disposable getPiazzaList(int index, int pageSize, String area, String sex, String heroStyle, PiazzaListView view, Consumer<PiazzaFilterListApiResult> onSuccess, Consumer<Throwable> onError) {
        // A preloaded result is served without comparing these arguments with the ones the preload
        // used, so the preloaded page is returned whatever index or filters were asked for.
        long uid = CoreManager.getCore(IAuthCore.class).getUserId();
        MLog.info("SquareListModel", "getPiazzaList:" + preloadData);
        // For example, after a preload stores a result (state 1), the first call consumes it
        // (state 2) and returns null; every later call goes to the network.
        if (preloadData.isValid()) {
            try {
                MLog.info("SquareListModel", "use preLoad data:" + preloadData);
                //默认预加载的数据
                onSuccess.accept(preloadData.consume());
                // This path returns null instead of a Disposable, so callers must check for null
                // before disposing.
                return null;
            } catch (Exception e) {
                // If onSuccess throws, the cache is already consumed, and the method falls through
                // to the network request below.
                MLog.error("SquareListModel", "consumed preLoadData failed:");
            }
        } else {
            // A miss marks the cache consumed, so a preload still in flight will not store its
            // result.
            preloadData.state = PreloadCache.STATE_CONSUMED;
        }
        PiazzaFilterService service = StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class);
        // The timeout precedes retryWhen, so it applies to each attempt; RetryHandler is given 2
        // here.
        return service.queryPiazzaList(index, pageSize, uid, area, sex, heroStyle)
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(2, "SquareListModel.getPiazzaList"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PiazzaFilterListApiResult>) result -> {
                    MLog.info("SquareListModel", "getPiazzaList http suc");
                    onSuccess.accept(result);
                }, (Consumer<Throwable>) e -> {
                    MLog.info("SquareListModel", "getPiazzaList http err");
                    onError.accept(e);
                });
    }

    public Disposable preLoadPiazzaList(int index, int pageSize, String area, String sex, String heroStyle) {
        long uid = CoreManager.getCore(IAuthCore.class).getUserId();

        MLog.info("SquareListModel", "start preLoadPiazzaList ");
        PiazzaFilterService service = StrategyRequestCenter.getInstance().getApi(PiazzaRemoteDataSource.class);
        // There is no observeOn, so the result callback runs on whichever thread the response
        // arrives on.
        return service.queryPiazzaList(index, pageSize, uid, area, sex, heroStyle)
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(2, "SquareListModel.getPiazzaList"))
                .subscribe((Consumer<PiazzaFilterListApiResult>) result -> {
                    // Nothing is stored after a consume or a miss; while the state is still 0 or
                    // 1, a newer result overwrites one that has not been consumed.
                    if (preloadData.state != PreloadCache.STATE_CONSUMED) {
                        preloadData.store(result);
                    }
                    MLog.info("SquareListModel", "preLoadPiazzaList http suc");
                }, (Consumer<Throwable>) e -> {
                    // Errors are only logged, and the cache is left as it was.
                    MLog.info("SquareListModel", "preLoadPiazzaList http err");
                });
    }


    /**
     * Holds at most one result with a state: 0 before any store, STATE_TO_CONSUME while a stored
     * result waits, and STATE_CONSUMED once it has been taken or skipped.
     */
    private static class PreloadCache {
        /**
         * 缓存了数据
         */
        public static final int STATE_TO_CONSUME = 1;

        /**
         * 数据已消费
         */
        public static final int STATE_CONSUMED = 2;

        private int state = 0;
        private PiazzaFilterListApiResult result;

        /**
         * The initial state 0 does not count as valid.
         */
        public boolean isValid() {
            return state == STATE_TO_CONSUME;
        }

        @Override
        public String toString() {
            // The isValid label prints the numeric state, not a boolean.
            return "PreloadData{" +
                    "result=" + result +
                    ", isValid=" + state +
                    '}';
        }

        public PiazzaFilterListApiResult consume() {
            // The result reference is kept after consuming, but isValid no longer returns true, so
            // it is not handed out again.
            this.state = STATE_CONSUMED;
            return result;
        }

        public void store(PiazzaFilterListApiResult result) {
            this.state = STATE_TO_CONSUME;
            this.result = result;
        }
    }
}
