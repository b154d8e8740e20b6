/*
 * Starts the accompaniment HTTP GET each time the Maybe is subscribed, sending the device model as
 * a parameter. It leaves completion of the emitter to AccompanimentCallback, which receives both
 * this subscriber and the emitter.
 */
package com.garvato.business.config;

import android.os.Build;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.api.IntegerApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import java.util.HashMap;
import java.util.Map;

class AccompanimentSubscriber implements io.reactivex.MaybeOnSubscribe<IntegerApiResult> {

    final AccompanimentConfigHandler.HttpAccompanimentHandler owner;

    AccompanimentSubscriber(AccompanimentConfigHandler.HttpAccompanimentHandler httpAccompanimentHandler) {
        this.owner = httpAccompanimentHandler;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<IntegerApiResult> emitter) throws Exception {
        String api = ApiUrls.getActionUrl("queryAccompaniment.action");
        Map<String, String> params = new HashMap<>();
        // Build.MODEL, the device's model name, is sent under the key modal.
        params.put("modal", Build.MODEL);

        // The emitter is not completed here; the callback finishes it once the response or error
        // arrives.
        HttpManager.getInstance().get().url(api)
                .param(params).build().execute(new AccompanimentCallback(this, emitter));
    }

}
