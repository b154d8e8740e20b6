/*
 * YypResponse with a String payload; it declares no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class ZbStopLivingResp extends YypResponse<String> {
}
