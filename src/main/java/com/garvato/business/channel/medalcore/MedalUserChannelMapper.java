/*
 * Unwraps the user channel medal response into its medal list, returning an immutable empty list
 * when the data is null, so MedalCacheMapper never caches null.
 */
package com.garvato.business.channel.medalcore;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.strategy.service.resp.GetMedalUserChannelResp;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

class MedalUserChannelMapper implements Function<GetMedalUserChannelResp, List<ChannelMedal>> {
    @Override
    public List<ChannelMedal> apply(GetMedalUserChannelResp resp) throws Exception {
        return resp.getData() == null ? Collections.<ChannelMedal>emptyList() : resp.getData();
    }
}
