/*
 * Response type whose payload is a single CallCardInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.strategy.YypResponse;

public class PrivateCallCardEditResp extends YypResponse<CallCardInfo> {
}
