/*
 * A presenter that loads banner data from HotChannelModel and pushes it into a HotChannelView. The
 * view is handed to the model with each query. The success callback marks the banners as loaded,
 * then either hides the banner area when the data is empty or shows the list.
 */
package com.garvato.business.gamevoice.piazza;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.model.HotChannelModel;

import java.util.List;

public class HotChannelPresenter implements HotChannelPresenterApi {

    private static String TAG = "HotChannelPresenter";
    private HotChannelView view;
    private HotChannelModel model;

    public HotChannelPresenter(HotChannelView view) {
        this.view = view;
        model = new HotChannelModel();
    }

    /**
     * Set only in the success callback, so a failed query leaves it false and the next
     * loadBannerList call tries again.
     */
    private boolean bannerLoaded = false;

    public void loadBannerList() {

        // Skips the query once a success has arrived; a second call made while a query is still
        // pending is not blocked and starts another.
        if (!bannerLoaded) {

            model.queryBannerList(view, (data) -> {
                MLog.info(TAG, "queryBannerList data:");

                bannerLoaded = true;
                if (FP.empty(data)) {
                    view.hideBinner();
                    return;
                }

                MLog.info(TAG, "queryBannerList data2:");

                view.updateBannerList(data);

                MLog.info(TAG, "queryBannerList data3:");

            }, (throwable) -> {
                // Failures are only logged; the view is not told, and the banner area keeps its
                // current state.
                MLog.info(TAG, "queryBannerList failed: %s", throwable);
            });
        }
    }

}
