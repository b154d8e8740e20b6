/*
 * Builds and sends the HTTP GET that saves the priteCallSwitch setting each time a Maybe created
 * from it is subscribed. The user id and web token are read at that moment, and
 * PriteCallSwitchCallback completes the emitter with the outcome.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class PriteCallSwitchSubscriber implements MaybeOnSubscribe<Boolean> {

    final UserSwitchRepository.HttpUserSwitchHandler owner;
    /**
     * Sent as the priteCallSwitch parameter through String.valueOf, so 1 becomes "1".
     */
    final int value;

    PriteCallSwitchSubscriber(UserSwitchRepository.HttpUserSwitchHandler owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void subscribe(MaybeEmitter<Boolean> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("savePriteCallSwitchSet.action");
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        params.put("priteCallSwitch", String.valueOf(value));
        params.put("token", CoreManager.getAuthCore().getWebToken());

        HttpManager.getInstance()
                .get()
                .url(url)
                .param(params)
                .build()
                .execute(new PriteCallSwitchCallback(this, emitter));
    }
}
