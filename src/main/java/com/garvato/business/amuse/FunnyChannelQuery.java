/*
 * Runs the HTTP channel query each time its Maybe is subscribed, building a GET to the
 * queryFunnyChannel action and handing the emitter to a FunnyChannelCallback for the reply.
 */
package com.garvato.business.amuse;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannelApiResult;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.Map;

class FunnyChannelQuery implements MaybeOnSubscribe<PiazzaMoreFunnyChannelApiResult> {
    final AmuseRoomApi.HttpRoomApi handler;
    final int lastAreaNum;
    final int lastScore;
    final int size;
    final int typeId;

    FunnyChannelQuery(AmuseRoomApi.HttpRoomApi httpRoomApi, int typeId, int lastScore, int size, int lastAreaNum) {
        this.handler = httpRoomApi;
        this.typeId = typeId;
        this.lastScore = lastScore;
        this.size = size;
        this.lastAreaNum = lastAreaNum;
    }

    @Override
    public void subscribe(MaybeEmitter<PiazzaMoreFunnyChannelApiResult> emitter) throws Exception {
        // The base URL is read on each subscribe, so a changed base URL applies to the next query.
        String url = ApiUrls.getMgvoiceBaseUrl().concat("queryFunnyChannel.action");
        Map<String, String> parasMap = new HashMap();
        parasMap.put("typeId", String.valueOf(this.typeId));
        // The current user id is read at send time, not when the query object was built; every
        // value is sent as a string.
        parasMap.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        parasMap.put("lastScore", String.valueOf(this.lastScore));
        parasMap.put("size", String.valueOf(this.size));
        parasMap.put("lastAreaNum", String.valueOf(this.lastAreaNum));
        parasMap.put("vers", "1.0.0");
        // The emitter passes through the callback; this method returns before the reply arrives.
        HttpManager.getInstance().get().url(url).param(parasMap).build().execute(new FunnyChannelCallback(this, emitter), false);
    }
}
