/*
 * HTTP callback for the account diamond request. It reports both outcomes on RxBus as a
 * DiamondResult, so getAccountDiamond's bus subscription receives either the parsed result or the
 * exception.
 */
package com.garvato.business.revenue.api;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.revenue.bean.BlackDiamondApiResult;

import okhttp3.Call;

 class ActivityDiamondCallback
        extends JsonCallback<BlackDiamondApiResult> {

    final RemoteActivityDiamondApi.HttpDiamondApi api;

    ActivityDiamondCallback(RemoteActivityDiamondApi.HttpDiamondApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(BlackDiamondApiResult response) {
        RxBus.getDefault().post(new RemoteActivityDiamondApi.DiamondResult(response));
    }

    @Override
    public void onError(Call call, Exception e) {
        // Errors are logged and then posted as well, so the waiting Maybe fails through the unwrap
        // step instead of never completing.
        MLog.error("getBlackDiamonds", "error:%s", e);
        RxBus.getDefault().post(new RemoteActivityDiamondApi.DiamondResult(e));
    }
}
