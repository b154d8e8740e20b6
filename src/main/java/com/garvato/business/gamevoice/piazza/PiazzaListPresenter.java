/*
 * A presenter that sends a piazza list query to the model returned by ChannelCoordinator.getApi()
 * and reports the outcome to a PiazzaListView. Every report carries the requestType of the call. A
 * non-null result goes to requestPiazzaListSuccess or requestPiazzaListError depending on
 * isSuccess. A thrown error reports an empty message.
 */
package com.garvato.business.gamevoice.piazza;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.model.ChannelCoordinator;
import com.garvato.business.gamevoice.model.PiazzaListModel;
import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;

public class PiazzaListPresenter implements PiazzaListPresenterApi {

    /**
     * The tag text is SquareListPresenter, so this class's log lines appear under that name.
     */
    private static String tag = "SquareListPresenter";
    private PiazzaListView view;
    private PiazzaListModel model;

    public PiazzaListPresenter(PiazzaListView view) {
        this.view = view;
        this.model = ChannelCoordinator.getApi();
    }

    public void requestPiazzaList(int requestType, int pageSize, String pageNumber, String orderBy, String keyWord) {
        model.getPiazzaList(requestType, pageSize, pageNumber, orderBy, keyWord, view, (result)->{
            // A null result is only logged; the view gets neither a success nor an error call for
            // that request.
            if (result != null) {
                // The data is logged whether or not the result succeeded.
                if (result.getData() != null) {
                    MLog.info(tag, "getPiazzaList success: info: %s", result.getData().toString());
                }
                if (result.isSuccess()) {
                    view.requestPiazzaListSuccess(requestType, result);
                } else {
                    // The server's message is passed to the view, unlike the thrown-error path
                    // below.
                    view.requestPiazzaListError(requestType, result.getMessage());
                }
            } else {
                MLog.info(tag, "getPiazzaList success: info null");
            }
        }, (error)->{
            MLog.info(tag, "queryPiazzaList error: %s", error);
            // Thrown errors give the view an empty message string.
            view.requestPiazzaListError(requestType, "");
        });
    }
}
