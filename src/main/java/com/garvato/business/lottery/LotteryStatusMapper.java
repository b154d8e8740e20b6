/*
 * RxJava mapping step that unwraps a GetLotteryStatusResp into its LotteryStatusInfo payload. A
 * null payload is rejected by RxJava 2 and becomes an error downstream.
 */
package com.garvato.business.lottery;

import com.garvato.business.strategy.service.lottery.LotteryStatusInfo;
import com.garvato.business.strategy.service.resp.GetLotteryStatusResp;

import io.reactivex.functions.Function;

class LotteryStatusMapper implements Function<GetLotteryStatusResp, LotteryStatusInfo> {

    final LotteryCoreImpl core;

    LotteryStatusMapper(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public LotteryStatusInfo apply(GetLotteryStatusResp resp) throws Exception {
        return resp.getData();
    }
}
