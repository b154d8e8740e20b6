/*
 * Response type whose payload is a list of CallInviteInfo, with no added behaviour.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

public class PrivateCallInfosResp extends YypResponse<List<CallInviteInfo>> {
}
