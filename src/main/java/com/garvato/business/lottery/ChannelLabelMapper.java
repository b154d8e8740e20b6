/*
 * RxJava mapping step that unwraps a ChannelLabelResp into its DiamondLotteryBCInfo payload, the
 * type LabelUpdateConsumer accepts. If getData returns null, RxJava 2 rejects the null and signals
 * an error downstream.
 */
package com.garvato.business.lottery;

import com.garvato.business.strategy.service.lottery.DiamondLotteryBCInfo;
import com.garvato.business.strategy.service.resp.ChannelLabelResp;

import io.reactivex.functions.Function;

class ChannelLabelMapper implements Function<ChannelLabelResp, DiamondLotteryBCInfo> {

    final LotteryCoreImpl core;

    ChannelLabelMapper(LotteryCoreImpl core) {
        this.core = core;
    }

    @Override
    public DiamondLotteryBCInfo apply(ChannelLabelResp value) throws Exception {
        return value.getData();
    }
}
