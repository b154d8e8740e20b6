/*
 * YypResponse with untyped data that passes its name as a literal rather than as a constant.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class AntiDisturbResp extends YypResponse<Object> {
    public AntiDisturbResp() {
        super("AntiDisturbResp");
    }
}
