/*
 * Response type whose payload is one CallCardInfo, with nothing overridden.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.strategy.YypResponse;

public class PrivateCallMyCardResp extends YypResponse<CallCardInfo> {
}
