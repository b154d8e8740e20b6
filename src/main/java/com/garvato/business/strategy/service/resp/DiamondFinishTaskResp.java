/*
 * Response whose payload is a CallRewardTaskDoneInfo; the no-argument constructor passes the fixed
 * name "DiamondFinishTaskResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.strategy.YypResponse;

/**
 * 完成任务 Response
 *
 */

public class DiamondFinishTaskResp extends YypResponse<CallRewardTaskDoneInfo> {

    public DiamondFinishTaskResp() {
        super("DiamondFinishTaskResp");
    }
}
