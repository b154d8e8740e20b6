/*
 * YypResponse whose payload is a Boolean; it declares no members of its own.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class ZbCanLivingResp extends YypResponse<Boolean> {
}
