/*
 * YypResponse whose payload is an IsInLivingInfo; it declares no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.strategy.YypResponse;

public class ZbIsLivingResp extends YypResponse<IsInLivingInfo> {
}
