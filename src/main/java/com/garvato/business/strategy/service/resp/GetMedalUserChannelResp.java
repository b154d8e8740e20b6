/*
 * YypResponse subtype for a list of ChannelMedal, with no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class GetMedalUserChannelResp extends YypResponse<List<ChannelMedal>> {
}
