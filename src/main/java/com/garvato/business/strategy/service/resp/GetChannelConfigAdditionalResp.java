package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.config.bean.ChannelAddition;
import com.garvato.business.strategy.YypResponse;

/**
 * 获取频道的额外信息
 *
 */

public class GetChannelConfigAdditionalResp extends YypResponse<ChannelAddition> {
}
