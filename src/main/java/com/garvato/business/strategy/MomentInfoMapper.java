/*
 * Returns the MomentInfo payload of a YypResponse. A failed response is only logged at info level
 * with its message, and its data is still returned, so a failure does not become a stream error
 * here.
 */
package com.garvato.business.strategy;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.dynamic.bean.MomentInfo;

import io.reactivex.functions.Function;

class MomentInfoMapper implements Function<YypResponse<MomentInfo>, MomentInfo> {

    final LegacyStrategyRepository owner;

    MomentInfoMapper(LegacyStrategyRepository owner) {
        this.owner = owner;
    }

    @Override
    public MomentInfo apply(YypResponse<MomentInfo> resp) throws Exception {
        if (!resp.isSuccess()) {
            MLog.info("YypStrategy", "queryMoments failed: %s", resp.getMsg());
        }
        return resp.getData();
    }
}
