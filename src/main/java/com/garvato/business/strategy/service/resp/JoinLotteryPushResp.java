/*
 * Response type carrying one LotteryJoinInfo, the same payload as JoinLotteryResp; the constructor
 * passes its own simple class name, kept in URL, to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.lottery.LotteryJoinInfo;

@DontProguardClass
public class JoinLotteryPushResp extends GmJSONResponse<LotteryJoinInfo> {

    public static final String URL = JoinLotteryPushResp.class.getSimpleName();

    public JoinLotteryPushResp() {
        super(URL);
    }
}
