/*
 * Response type carrying one LotteryInfo; its constructor hands the simple class name, kept in
 * URL, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryInfo;

@DontProguardClass
public class GetNowLotteryPushResp extends GmJSONResponse<LotteryInfo> {

    public static final String URL = GetNowLotteryPushResp.class.getSimpleName();

    public GetNowLotteryPushResp() {
        super(URL);
    }
}
