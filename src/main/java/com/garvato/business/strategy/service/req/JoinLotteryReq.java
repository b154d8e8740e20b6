/*
 * Declares a JSON request built with the name JoinLotteryReq, whose payload type the generic
 * parameter fixes to LotteryId.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.strategy.service.lottery.LotteryId;

@DontProguardClass
public class JoinLotteryReq extends GmJSONRequest<LotteryId> {
    public static final String URL = "JoinLotteryReq";

    public JoinLotteryReq() {
        super(URL);
    }
}
