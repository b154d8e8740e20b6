/*
 * Response type whose payload is one LiveChannelInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.live.bean.LiveChannelInfo;
import com.garvato.business.strategy.YypResponse;

public class QueryBindBoardChannelResp extends YypResponse<LiveChannelInfo> {
}
