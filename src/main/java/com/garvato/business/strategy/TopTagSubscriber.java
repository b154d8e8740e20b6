/*
 * Maybe source for HttpStrategy.getTopTags. Each subscription sends a GET to the
 * valid-tags-by-place URL with the caller's platform and place, a fixed version, and the current
 * top sid and user id. TopTagsCallback receives the emitter.
 */
package com.garvato.business.strategy;

import com.yy.mobile.http2.HttpManager;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.common.core.CoreManager;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TopTagSubscriber implements MaybeOnSubscribe<List<TopTagInfo>> {
    final String platform;

    final String place;

    final HttpStrategy owner;

    TopTagSubscriber(HttpStrategy strategy, String platform, String place) {
        owner = strategy;
        this.platform = platform;
        this.place = place;
    }

    @Override
    public void subscribe(MaybeEmitter<List<TopTagInfo>> emitter) throws Exception {
        String url = ApiUrls.getValidTagsByPlaceUrl();
        // A raw Map, so values of any type could be put. All values put here are strings.
        Map map = new HashMap<>();
        map.put("platform", platform);
        map.put("place", place);
        map.put("version", "1.0.0");
        // Read at subscription time, not when getTopTags is called, so subscribing again after a
        // channel change sends the new sid.
        map.put("topSid", String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));
        // Concatenating with the empty string gives the same decimal text as String.valueOf, so
        // uid 42 becomes "42".
        map.put("uid", "" + CoreManager.getAuthCore().getUserId());
        HttpManager.getInstance().get().url(url).param(map).build().execute(new TopTagsCallback(this, emitter));
    }
}
