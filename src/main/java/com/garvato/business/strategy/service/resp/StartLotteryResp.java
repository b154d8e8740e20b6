/*
 * GmJSONResponse whose payload is a LotteryInfo. It is built with the URL key "StartLotteryResp",
 * which matches the class's simple name, like its sibling response classes.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryInfo;

@DontProguardClass
public class StartLotteryResp extends GmJSONResponse<LotteryInfo> {
    public static final String URL = "StartLotteryResp";

    public StartLotteryResp() {
        super(URL);
    }
}
