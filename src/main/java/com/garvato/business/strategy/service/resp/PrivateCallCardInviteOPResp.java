/*
 * Response type with a String payload and nothing overridden.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PrivateCallCardInviteOPResp extends YypResponse<String> {
}
