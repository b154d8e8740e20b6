/*
 * Request sent as "EndLotteryReq" whose payload type is LotteryId, the same type
 * GetNowLotteryItemReq uses.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.strategy.service.lottery.LotteryId;

@DontProguardClass
public class EndLotteryReq extends GmJSONRequest<LotteryId> {
    public static final String URL = "EndLotteryReq";

    public EndLotteryReq() {
        super(URL);
    }
}
