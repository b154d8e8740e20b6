/*
 * RxJava Function that unwraps a task-finish response into the CallRewardTaskDoneInfo held in its
 * data field.
 */
package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.strategy.service.resp.DiamondFinishTaskResp;

import io.reactivex.functions.Function;

class RewardTaskDoneMapper implements Function<DiamondFinishTaskResp, CallRewardTaskDoneInfo> {

    final CallServerApi.YypCallHandler client;

    RewardTaskDoneMapper(CallServerApi.YypCallHandler client) {
        this.client = client;
    }

    /**
     * Only getData() is consulted; within an RxJava 2 map a null data would fail the stream
     * instead of emitting.
     */
    @Override
    public CallRewardTaskDoneInfo apply(DiamondFinishTaskResp rep) throws Exception {
        return rep.getData();
    }
}
