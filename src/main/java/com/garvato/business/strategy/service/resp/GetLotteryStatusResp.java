/*
 * YypResponse subtype for a LotteryStatusInfo payload, adding no members and using the implicit
 * no-argument constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.service.lottery.LotteryStatusInfo;

@DontProguardClass
public class GetLotteryStatusResp extends YypResponse<LotteryStatusInfo> {

}
