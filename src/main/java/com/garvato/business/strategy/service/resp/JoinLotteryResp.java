/*
 * Response type carrying one LotteryJoinInfo; its constructor hands the simple class name held in
 * URL to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.service.lottery.LotteryJoinInfo;

@DontProguardClass
public class JoinLotteryResp extends GmJSONResponse<LotteryJoinInfo> {

    public static final String URL = JoinLotteryResp.class.getSimpleName();

    public JoinLotteryResp() {
        super(URL);
    }
}
