/*
 * Response type whose payload is one PiazzaMoreFunnyChannel, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.strategy.YypResponse;

public class QueryFunnyChannelResp extends YypResponse<PiazzaMoreFunnyChannel> {
}
