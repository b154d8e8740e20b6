/*
 * RxJava Function that unwraps a task-info response into the CallRewardTaskInfo held in its data
 * field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.strategy.service.resp.DiamondGetTaskInfoResp;

import io.reactivex.functions.Function;

class RewardTaskInfoMapper implements Function<DiamondGetTaskInfoResp, CallRewardTaskInfo> {

    final CallServerApi.YypCallHandler client;

    RewardTaskInfoMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * Returns the data object directly, so an empty response yields whatever getData() gives, null
     * included.
     */
    @Override
    public CallRewardTaskInfo apply(DiamondGetTaskInfoResp rep) throws Exception {
        return rep.getData();
    }
}
