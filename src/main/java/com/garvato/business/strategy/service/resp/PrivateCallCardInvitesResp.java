/*
 * Response type whose payload is a list of CallCardInfo, with no overridden behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class PrivateCallCardInvitesResp extends YypResponse<List<CallCardInfo>> {
}
