/*
 * Response type carrying one LotteryItemResult; the constructor passes the simple class name held
 * in URL to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryItemResult;

@DontProguardClass
public class GetNowLotteryItemResp extends GmJSONResponse<LotteryItemResult> {
    public static final String URL = GetNowLotteryItemResp.class.getSimpleName();

    public GetNowLotteryItemResp() {
        super(URL);
    }
}
