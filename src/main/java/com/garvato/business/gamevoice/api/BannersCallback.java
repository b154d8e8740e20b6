/*
 * Sends banner data from the API to IGameVoiceClient listeners as onGetHotActivityList.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;

class BannersCallback extends JsonCallback<BannersApiResult> {
    final GameVoiceApiImpl api;

    BannersCallback(GameVoiceApiImpl gameVoiceApiImpl) {
        this.api = gameVoiceApiImpl;
    }

    @Override
    public void onResponse(BannersApiResult result) {
        // A null or unsuccessful result sends no notification, unlike a network error, which
        // notifies with null.
        if (result != null && result.isSuccess()) {
            CoreManager.notifyClients(IGameVoiceClient.class, "onGetHotActivityList", result.data);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception) {
        MLog.error("getBannerData:", exception);
        // Wrapping the null in an Object array makes it reach listeners as one argument rather
        // than as a null varargs array.
        CoreManager.notifyClients(IGameVoiceClient.class, "onGetHotActivityList", new Object[]{null});
    }
}
