/*
 * Response type whose payload is a list of PiazzaFunnyChannelInfo, with no overridden behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.PiazzaFunnyChannelInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class QueryHeadFunnyChannelResp extends YypResponse<List<PiazzaFunnyChannelInfo>> {
}
