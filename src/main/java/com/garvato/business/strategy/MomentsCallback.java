/*
 * Parses the moments HTTP reply into a MomentInfo for the Maybe created by MomentsSubscriber. A
 * result of "0" parses and emits data. Any other code is passed with an exception to the owning
 * HttpStrategy's dispatchError. Parse failures are logged and then emitted as errors.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.dynamic.bean.MomentInfo;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

import org.json.JSONObject;

class MomentsCallback extends StringCallback {
    final MomentsSubscriber owner;

    final MaybeEmitter emitter;

    MomentsCallback(MomentsSubscriber subscriber, MaybeEmitter emitter) {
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
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if ("0".equals(result)) {
                MomentInfo info = JsonParser.parseJsonObject(object.getString("data"), MomentInfo.class);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onSuccess(info);
            } else {
                // This path has no disposal check of its own and goes through owner.owner, the
                // HttpStrategy, together with the emitter.
                owner.owner.dispatchError(emitter, new Exception("queryMoments failed code: " + result));
            }
        } catch (Exception exception) {
            // Logs before the disposal check, so a failure is recorded even after the subscription
            // is cancelled.
            MLog.error("HttpStrategy", "queryMoments ex: %s", exception, new Object[0]);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(exception);
        }
    }
}
