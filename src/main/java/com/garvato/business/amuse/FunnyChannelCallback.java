/*
 * Bridges the HTTP JSON callback to the Maybe of FunnyChannelQuery: a parsed result goes to the
 * HTTP handler's dispatchResult, and a failure is logged and then passed to dispatchError, each
 * with the same emitter, so completing the Maybe is left to those handler methods.
 */
package com.garvato.business.amuse;

import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannelApiResult;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class FunnyChannelCallback extends JsonCallback<PiazzaMoreFunnyChannelApiResult> {
    final MaybeEmitter emitter;
    final FunnyChannelQuery query;

    FunnyChannelCallback(FunnyChannelQuery funnyChannelQuery, MaybeEmitter emitter) {
        this.query = funnyChannelQuery;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(PiazzaMoreFunnyChannelApiResult response) {
        this.query.handler.dispatchResult(this.emitter, response);
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("queryFunnyChannel", "error:%s", e, new Object[0]);
        this.query.handler.dispatchError(this.emitter, e);
    }
}
