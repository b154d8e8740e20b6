/*
 * Query contract implemented by ChannelMedalHandler's inner class and extended by
 * ChannelMedalCore; each query returns an RxJava Maybe.
 */
package com.garvato.business.channel.medalcore;

import com.garvato.business.channel.medal.bean.ChannelMedal;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public interface MedalQueryApi {


    //查用户频道勋章
    Maybe<List<ChannelMedal>> getUserChannelMedals();

    //查别的用户频道勋章
    Maybe<Map<Long, List<ChannelMedal>>> getOtherUserMedals();

}
