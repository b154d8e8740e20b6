/*
 * Lottery-result push, typed as a GmJSONResponse of LotteryInfo; the public URL constant, equal to
 * the class's simple name, is what the constructor passes to the superclass.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryInfo;

/**
 * 抽奖结果推送
 */
@DontProguardClass
public class EndLotteryResp extends GmJSONResponse<LotteryInfo> {

    public static final String URL = "EndLotteryResp";

    public EndLotteryResp() {
        super(URL);
    }

}
