/*
 * Unwraps the other-user medal response into its map of Long keys to medal lists, substituting an
 * immutable empty map when the response data is null.
 */
package com.garvato.business.channel.medalcore;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.strategy.service.resp.GetMedalOtherUserMutiChannelResp;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class MedalOtherUserMapper implements Function<GetMedalOtherUserMutiChannelResp, Map<Long, List<ChannelMedal>>> {
    @Override
    public Map<Long, List<ChannelMedal>> apply(GetMedalOtherUserMutiChannelResp resp) throws Exception {
        return resp.getData() == null ? Collections.<Long, List<ChannelMedal>>emptyMap() : resp.getData();
    }
}
