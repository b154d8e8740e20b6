/*
 * YypResponse whose payload is a StartLiveInfo; it declares no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.channel.live.bean.StartLiveInfo;
import com.garvato.business.strategy.YypResponse;

public class ZbStartLivingResp extends YypResponse<StartLiveInfo> {
}
