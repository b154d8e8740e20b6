/*
 * Turns the splash-ad reply into a SplashInfo for SplashAdSubscriber's Maybe. Disposal is checked
 * once, before parsing, so a cancelled subscription skips parsing entirely. A result of "0" copies
 * six fields from the data object, and any other code or bad JSON yields an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.splash.SplashInfo;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

import org.json.JSONObject;

class SplashAdCallback extends StringCallback {
    final SplashAdSubscriber owner;

    final MaybeEmitter emitter;

    SplashAdCallback(SplashAdSubscriber subscriber, MaybeEmitter emitter) {
        super();
        owner = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(exception);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("SplashCoreImpl", "onResponse response: %s", response);
        if (emitter.isDisposed()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if ("0".equals(result)) {
                SplashInfo info = new SplashInfo();
                // getJSONObject throws when data is missing or is not an object, and the catch
                // below turns that into an error.
                JSONObject data = object.getJSONObject("data");
                // The opt getters never throw. A missing field becomes 0 for the long fields and
                // an empty string for the string fields.
                info.idMain = data.optLong("idMain");
                info.gName = data.optString("gName");
                info.jumpUrl = data.optString("jumpUrl");
                info.img = data.optString("img");
                info.endDate = data.optLong("endDate");
                info.startDate = data.optLong("startDate");
                emitter.onSuccess(info);
            } else {
                emitter.onError(new Exception("querySplashAd failed code: " + result));
            }
        } catch (Exception exception) {
            // Logs before the disposal check, so the failure is recorded even if nothing is
            // emitted.
            MLog.error("HttpStrategy", "querySplashAd ex: %s", exception, new Object[0]);
            if (!emitter.isDisposed()) {
                emitter.onError(exception);
            }
        }
    }
}
