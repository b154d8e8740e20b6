/*
 * Response carrying a list of TeamGameInfo; the constructor hands YypResponse a literal equal to
 * the class name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

/**
 * 返回最热的4个游戏
 */
public class QueryHotGameTop4Resp extends YypResponse<List<TeamGameInfo>> {

    public QueryHotGameTop4Resp() {
        super("QueryHotGameTop4Resp");
    }
}
