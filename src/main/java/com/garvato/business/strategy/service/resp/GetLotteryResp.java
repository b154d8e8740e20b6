/*
 * Response type carrying a single LotteryInfo; its constructor gives GmJSONResponse the simple
 * class name kept in URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryInfo;

@DontProguardClass
public class GetLotteryResp extends GmJSONResponse<LotteryInfo> {

    public static final String URL = GetLotteryResp.class.getSimpleName();

    public GetLotteryResp() {
        super(URL);
    }
}
