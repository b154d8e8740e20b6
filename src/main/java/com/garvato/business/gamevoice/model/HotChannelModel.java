/*
 * Fetches the top-tag banner list for the hot-channel screen from StrategyRequestCenter, passing
 * "android" and "3". queryBannerList subscribes at once, binds the request to the view's fragment
 * until DESTROY, delivers on the main thread and returns the Disposable. getBannerList returns the
 * bare Maybe with only the timeout and retry applied, leaving scheduling, lifecycle and
 * subscription to the caller.
 */
package com.garvato.business.gamevoice.model;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.util.retry.RetryHandler;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.gamevoice.piazza.HotChannelEvents;
import com.garvato.business.gamevoice.piazza.HotChannelView;
import com.garvato.business.strategy.StrategyRequestCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotChannelModel implements HotChannelEvents {

    public Disposable queryBannerList(HotChannelView view, Consumer<List<TopTagInfo>> onSuccess, Consumer<Throwable> onError) {
        // The 3-second timeout comes before retryWhen, so each attempt gets its own timeout and a
        // timeout error can be retried; RetryHandler is given 3 and a tag.
        return StrategyRequestCenter.getInstance().getTopTags("android", "3")
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "HotChannelModel.queryBannerList"))
                .compose(view.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Maybe<List<TopTagInfo>> getBannerList() {
        return StrategyRequestCenter.getInstance().getTopTags("android", "3")
                .timeout(3, TimeUnit.SECONDS)
                .retryWhen(new RetryHandler(3, "HotChannelModel.getBannerList"));
    }
}
