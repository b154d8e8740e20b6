/*
 * Match-request response carrying a Long payload; the constructor passes the fixed name
 * "EsMatchGoResp" to YypResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

/**
 * 请求匹配
 *
 */
public class EsMatchGoResp extends YypResponse<Long> {
    public EsMatchGoResp() {
        super("EsMatchGoResp");
    }
}
