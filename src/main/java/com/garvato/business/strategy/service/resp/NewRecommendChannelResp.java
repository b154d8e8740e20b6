/*
 * YypResponse subtype for a list of PiazzaFunnyChannelInfo, with no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class NewRecommendChannelResp extends YypResponse<List<PiazzaFunnyChannelInfo>> {
}
