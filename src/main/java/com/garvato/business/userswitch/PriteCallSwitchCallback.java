package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.m;
import okhttp3.j;

/**
 * Reports true only for result "0"; every other path, network errors included, reports false.
 */
class PriteCallSwitchCallback extends StringCallback {

    final PriteCallSwitchSubscriber owner;
    final m<Boolean> emitter;

    PriteCallSwitchCallback(PriteCallSwitchSubscriber owner, m<Boolean> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(j call, Exception e) {
        MLog.error("RemoteUserSwitchApi", "savePriteCallSwitch onErrorResponse error: %s", e);
        // Turns transport failure into false instead of an error signal.
        RxUtils.emitSuccess(emitter, false);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "savePriteCallSwitch response:%s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if ("0".equals(result)) {
                RxUtils.emitSuccess(emitter, true);
            } else {
                RxUtils.emitSuccess(emitter, false);
            }
        } catch (Exception e) {
            MLog.error("RemoteUserSwitchApi", "savePriteCallSwitch ex: %s", e);
            RxUtils.emitSuccess(emitter, false);
        }
    }
}
