/*
 * Response whose payload is a CallRewardTaskInfo for a task query; the constructor passes the
 * fixed name "DiamondGetTaskInfoResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.strategy.YypResponse;

/**
 * 获取任务信息 Resp
 *
 */

public class DiamondGetTaskInfoResp extends YypResponse<CallRewardTaskInfo> {

    public DiamondGetTaskInfoResp() {
        super("DiamondGetTaskInfoResp");
    }
}
