/*
 * A presenter for the square list screen that loads banners, fun buttons and filter data from
 * PartyModel into a SquareListView. Banners and fun buttons are each fetched until one success
 * arrives, tracked by their own flags. Filter data is requested on every call and delivered
 * through FilterDataConsumer. The tag and view fields are package-private, so that consumer can
 * read them.
 */
package com.garvato.business.gamevoice.piazza;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.model.PartyModel;

import java.util.List;

public class SquareListPresenter implements SquareListPresenterApi {

    static String tag = "SquareListPresenter";
    SquareListView view;
    private PartyModel model;
    /**
     * Both flags flip only inside success callbacks, so an error leaves them false and the next
     * load call retries.
     */
    private boolean bannerLoaded = false;
    private boolean funButtonLoaded = false;

    public SquareListPresenter(SquareListView view) {
        this.view = view;
        model = new PartyModel();
    }


    public void loadBannerList() {
        MLog.info(tag, "getBannerList:" + bannerLoaded);
        if (!bannerLoaded) {
            model.getBannerList(view, (data) -> {
                MLog.info(tag, "queryBannerList data: %s", data);

                bannerLoaded = true;
                // Empty banner data hides the banner area, while empty fun button data below is
                // silently ignored.
                if (FP.empty(data)) {
                    view.hideBinner();
                    return;
                }
                view.updateBannerList(data);
            }, (throwable) -> {
                // Banner failures are only logged and leave the view as it is.
                MLog.info(tag, "queryBannerList failed: %s", throwable);
            });
        }
    }

    public void loadFunButton() {
        MLog.info(tag, "getFunButtonSuc:" + funButtonLoaded);
        if (!funButtonLoaded) {
            model.getFunButton(view, (data) -> {
                MLog.info(tag, "queryFunButton data: %s", data);

                funButtonLoaded = true;
                // Empty data returns without touching the view, so any previously shown buttons
                // stay.
                if (FP.empty(data)) {
                    return;
                }
                view.updateFunButton(data);
            }, (throwable) -> {
                MLog.info(tag, "queryFunButton throwable: %s", throwable);
            });
        }
    }

    public void requestFilterData() {
        MLog.info(tag, "requestFilterData:");
        // Each call sends a new request with no loaded flag; success goes through
        // FilterDataConsumer.
        model.requestFilterData(view, new FilterDataConsumer(this), (throwable) -> {
            MLog.info(tag, "requestFilterData throwable: %s", throwable);

            // Of the three loads, only the filter request shows a network error on the view.
            view.showNetworkError();

        });
    }




}
