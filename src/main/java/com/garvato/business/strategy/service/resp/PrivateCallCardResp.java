/*
 * Response type whose payload is a CallSquareInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallSquareInfo;
import com.garvato.business.strategy.YypResponse;

public class PrivateCallCardResp extends YypResponse<CallSquareInfo> {
}
