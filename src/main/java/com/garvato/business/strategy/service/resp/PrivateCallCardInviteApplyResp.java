/*
 * Response type with a String payload and no overridden methods.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PrivateCallCardInviteApplyResp extends YypResponse<String> {
}
