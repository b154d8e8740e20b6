/*
 * Sends the HTTP GET to personalGInfo.action each time a Maybe created from it is subscribed, and
 * lets LoginSwitchCallback turn the reply into a LoginSwitchInfo. Unlike the save requests, it
 * sends no web token, only the platform, hdid and user id.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.statistic.IStatisticCore;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class LoginSwitchSubscriber implements MaybeOnSubscribe<LoginSwitchInfo> {

    /**
     * Kept so that LoginSwitchCallback can reach handleError through owner.handler.
     */
    final UserSwitchRepository.HttpUserSwitchHandler handler;

    LoginSwitchSubscriber(UserSwitchRepository.HttpUserSwitchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void subscribe(MaybeEmitter<LoginSwitchInfo> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("personalGInfo.action");
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        // The hdid comes from the statistic core at subscribe time, so it is read afresh for each
        // request.
        IStatisticCore core = CoreManager.getCore(IStatisticCore.class);
        params.put("hdid", core.getHdid());
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));

        HttpManager.getInstance()
                .get()
                .url(url)
                .param(params)
                .build()
                .execute(new LoginSwitchCallback(this, emitter));
    }
}
