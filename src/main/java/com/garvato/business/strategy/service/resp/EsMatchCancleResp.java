/*
 * Match-cancel response carrying a Long payload; the constructor passes the fixed name
 * "EsMatchCancleResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 取消匹配
 *
 */
public class EsMatchCancleResp extends YypResponse<Long> {

    public EsMatchCancleResp() {
        super("EsMatchCancleResp");
    }

}
