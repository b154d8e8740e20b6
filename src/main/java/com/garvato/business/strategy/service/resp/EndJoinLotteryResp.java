/*
 * Lottery-exit response, a GmJSONResponse whose payload is a BaseLotteryResp; the public URL
 * constant, equal to the class's simple name, goes to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 退出抽奖
 */
@DontProguardClass
public class EndJoinLotteryResp extends GmJSONResponse<BaseLotteryResp> {

    public static final String URL = "EndJoinLotteryResp";

    public EndJoinLotteryResp() {
        super(URL);
    }
}
