/*
 * Runs the HTTP family medal request when the Maybe is subscribed. Each subscription builds a
 * fresh GET to the family medal URL with the os and userUid parameters, then hands the emitter to
 * a FamilyMedalCallback, which signals the result.
 */
package com.garvato.business.medals;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class FamilyMedalObservable implements MaybeOnSubscribe<FamilyMedal> {
    final RemoteMedalApi.HttpMedalApi api;
    final long userUid;

    FamilyMedalObservable(RemoteMedalApi.HttpMedalApi api, long userUid) {
        this.api = api;
        this.userUid = userUid;
    }

    @Override
    public void subscribe(MaybeEmitter<FamilyMedal> emitter) throws Exception {
        String url = ApiUrls.getUserFamilyMedalUrl();
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("userUid", String.valueOf(userUid));
        HttpManager.getInstance().get().url(url).param(params).build().execute(new FamilyMedalCallback(this, emitter));
    }
}
