/*
 * The callback contract for piazza list loading; both methods carry back the requestType the
 * request was made with.
 */
package com.garvato.business.gamevoice.piazza;

import com.garvato.business.piazza.bean.PiazzaFilterListApiResult;

public interface PiazzaListView {

    /**
     * 请求piazza list数据成功
     */
    void requestPiazzaListSuccess(int requestType, PiazzaFilterListApiResult result);

    /**
     * 请求piazza list数据失败
     */
    void requestPiazzaListError(int requestType, String message);

}
