/*
 * Reward-claim response carrying a plain String payload; the constructor supplies the fixed name
 * "DiamondReceiveRewardResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 领取奖励 Resp
 *
 */
public class DiamondReceiveRewardResp extends YypResponse<String> {

    public DiamondReceiveRewardResp() {
        super("DiamondReceiveRewardResp");
    }
}
