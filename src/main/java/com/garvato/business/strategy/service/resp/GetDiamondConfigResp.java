/*
 * Response carrying a DiamondLotteryConfig; with no constructor declared, the implicit default one
 * calls YypResponse's no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.service.lottery.DiamondLotteryConfig;

@DontProguardClass
public class GetDiamondConfigResp extends YypResponse<DiamondLotteryConfig> {
}
