/*
 * Response type whose payload is a list of LotteryInfo; the constructor passes the simple class
 * name, stored in URL, to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.lottery.LotteryInfo;

import java.util.List;

@DontProguardClass
public class GetLotteryHistoryResp extends GmJSONResponse<List<LotteryInfo>> {

    public static final String URL = GetLotteryHistoryResp.class.getSimpleName();

    public GetLotteryHistoryResp() {
        super(URL);
    }
}
