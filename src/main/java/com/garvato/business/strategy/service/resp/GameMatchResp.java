/*
 * Game-match response carrying an Integer payload; the constructor passes the fixed name
 * "GameMatchResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 游戏匹配
 *
 */
public class GameMatchResp extends YypResponse<Integer> {

    public GameMatchResp() {
        super("GameMatchResp");
    }

}
