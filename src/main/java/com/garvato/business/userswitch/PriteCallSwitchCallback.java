/*
 * Completes the savePriteCallSwitch Maybe from PriteCallSwitchSubscriber with a Boolean derived
 * from the savePriteCallSwitchSet.action HTTP reply. Transport errors, non-"0" codes and parse
 * failures all go through RxUtils.emitSuccess as false, so this callback never calls onError.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

import io.reactivex.MaybeEmitter;
import okhttp3.Call;

class PriteCallSwitchCallback extends StringCallback {

    final PriteCallSwitchSubscriber owner;
    final MaybeEmitter<Boolean> emitter;

    PriteCallSwitchCallback(PriteCallSwitchSubscriber owner, MaybeEmitter<Boolean> emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("RemoteUserSwitchApi", "savePriteCallSwitch onErrorResponse error: %s", e);
        RxUtils.emitSuccess(emitter, false);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("RemoteUserSwitchApi", "savePriteCallSwitch response:%s", response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            // Only a result of exactly "0" means saved; a code such as "4" gives false.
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
