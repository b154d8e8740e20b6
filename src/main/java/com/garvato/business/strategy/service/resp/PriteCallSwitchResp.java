/*
 * Response type with an Object payload and nothing overridden.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PriteCallSwitchResp extends YypResponse<Object> {
}
