/*
 * Maybe source for HttpStrategy.queryMoments. Each subscription sends a GET to queryMoments.action
 * with seeUid, size and lastScore as string parameters, and MomentsCallback completes the emitter.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.dynamic.bean.MomentInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class MomentsSubscriber implements MaybeOnSubscribe<MomentInfo> {
    final double lastScore;

    final int size;

    final long seeUid;

    final HttpStrategy owner;

    MomentsSubscriber(HttpStrategy strategy, long seeUid, int size, double lastScore) {
        super();
        owner = strategy;
        this.seeUid = seeUid;
        this.size = size;
        this.lastScore = lastScore;
    }

    @Override
    public void subscribe(MaybeEmitter<MomentInfo> emitter) throws Exception {
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryMoments.action");
        Map<String, String> map = new HashMap<>();
        map.put("seeUid", String.valueOf(seeUid));
        map.put("size", String.valueOf(size));
        // String.valueOf(double) gives Java's decimal form. 0 becomes "0.0", 12.5 stays "12.5",
        // and 10000000 becomes "1.0E7", so the server must accept that form.
        map.put("lastScore", String.valueOf(lastScore));
        HttpManager.getInstance().get().url(url).param(map).build().execute(new MomentsCallback(this, emitter));
    }
}
