/*
 * Maybe source for HttpStrategy.getSplashInfo. Each subscription sends a GET to
 * getStartAppAction.action with os fixed to android and version fixed to 1.0.0. SplashAdCallback
 * emits the parsed SplashInfo or an error.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.splash.SplashInfo;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class SplashAdSubscriber implements MaybeOnSubscribe<SplashInfo> {
    final HttpStrategy owner;

    SplashAdSubscriber(HttpStrategy strategy) {
        super();
        owner = strategy;
    }

    @Override
    public void subscribe(MaybeEmitter<SplashInfo> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("getStartAppAction.action");
        Map<String, String> map = new HashMap<>();
        map.put("os", "android");
        // A constant, not the installed app version, so it stays the same across releases.
        map.put("version", "1.0.0");
        HttpManager.getInstance().get().url(url).param(map).build().execute(new SplashAdCallback(this, emitter));
    }
}
