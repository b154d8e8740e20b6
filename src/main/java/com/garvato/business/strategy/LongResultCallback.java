/*
 * Connects a JSON HTTP callback for a LongApiResult to a Maybe emitter. The parsed result and any
 * failure are both handed to the TopSidSubscriber's owner, whose dispatchResult and dispatchError
 * decide what the emitter finally receives.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.callback.JsonCallback;
import com.garvato.business.gamevoice.api.LongApiResult;

import io.reactivex.MaybeEmitter;

import okhttp3.Call;

class LongResultCallback extends JsonCallback<LongApiResult> {
    final TopSidSubscriber strategy;
    final MaybeEmitter<LongApiResult> emitter;

    LongResultCallback(TopSidSubscriber strategy, MaybeEmitter<LongApiResult> emitter) {
        this.strategy = strategy;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(LongApiResult result) {

        strategy.owner.dispatchResult(emitter, result);
    }

    @Override
    public void onError(Call e, Exception error) {

        strategy.owner.dispatchError(emitter, error);
    }
}
