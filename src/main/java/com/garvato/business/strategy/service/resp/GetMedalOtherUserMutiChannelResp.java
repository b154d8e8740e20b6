/*
 * YypResponse subtype whose payload maps Long keys to lists of ChannelMedal; its empty constructor
 * implicitly calls the YypResponse no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.strategy.YypResponse;

import java.util.List;
import java.util.Map;

public class GetMedalOtherUserMutiChannelResp extends YypResponse<Map<Long, List<ChannelMedal>>> {
    public GetMedalOtherUserMutiChannelResp() {
    }
}
