/*
 * Publishes the outcome of the release-mic config request on the default RxBus. Either the parsed
 * ConfigResult or the exception is wrapped in HttpStrategy.ConfigResultHolder, so listeners
 * receive both cases through one event type.
 */
package com.garvato.business.strategy;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.ConfigResult;

import okhttp3.Call;

class ReleaseMicCallback extends JsonCallback<ConfigResult> {

    final HttpStrategyApi owner;

    ReleaseMicCallback(HttpStrategyApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ConfigResult result) {
        RxBus.getDefault().post(new HttpStrategy.ConfigResultHolder(result));
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("getReleaseMicMachines error:", e);
        RxBus.getDefault().post(new HttpStrategy.ConfigResultHolder(e));
    }
}
