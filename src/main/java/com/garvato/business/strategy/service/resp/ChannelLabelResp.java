package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.service.lottery.DiamondLotteryBCInfo;

/**
 * 频道标签 bc
 */
@DontProguardClass
public class ChannelLabelResp extends YypResponse<DiamondLotteryBCInfo> {

}
