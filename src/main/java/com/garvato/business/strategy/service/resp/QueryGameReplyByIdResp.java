/*
 * Response whose payload is a TeamGameInfo, constructed with a fixed name matching its class.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.strategy.YypResponse;

public class QueryGameReplyByIdResp extends YypResponse<TeamGameInfo> {

    public QueryGameReplyByIdResp() {
        super("QueryGameReplyByIdResp");
    }

}
