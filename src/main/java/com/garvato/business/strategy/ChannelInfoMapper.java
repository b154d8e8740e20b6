/*
 * Maps a channel API result to its MobileChannelInfo. When data is null it returns a fresh empty
 * MobileChannelInfo, because an RxJava 2 map function may not return null without the stream
 * failing.
 */
package com.garvato.business.strategy;

import com.garvato.business.gamevoice.api.MobileChannelApiResult;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import io.reactivex.functions.Function;

class ChannelInfoMapper implements Function<MobileChannelApiResult, MobileChannelInfo> {
    final HttpStrategy owner;

    ChannelInfoMapper(HttpStrategy strategy) {
        super();
        this.owner = strategy;
    }

    @Override
    public MobileChannelInfo apply(MobileChannelApiResult result)
            throws Exception {
        if (result.getData() == null) {
            return new MobileChannelInfo();
        } else {
            return result.getData();
        }
    }
}
