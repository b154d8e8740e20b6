/*
 * Connects a JSON HTTP callback to an RxJava Maybe for config lookups. A parsed ConfigResult
 * becomes the emitter's single success value, and a request failure becomes its error. The
 * strategy field is only stored.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.api.ConfigResult;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

class ConfigResultCallback extends JsonCallback<ConfigResult> {
    final HttpStrategy strategy;
    final MaybeEmitter<ConfigResult> emitter;

    ConfigResultCallback(HttpStrategy strategy, MaybeEmitter<ConfigResult> emitter) {
        this.strategy = strategy;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(ConfigResult result) {
        emitter.onSuccess(result);
    }

    @Override
    public void onError(Call e, Exception error) {

        emitter.onError(error);
    }
}
