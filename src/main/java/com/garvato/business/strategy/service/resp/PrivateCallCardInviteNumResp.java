/*
 * Response type whose payload is a Long, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PrivateCallCardInviteNumResp extends YypResponse<Long> {
}
