/*
 * YypResponse with a String payload; its constructor passes its own simple name, "UseAtResp", to
 * the base.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class UseAtResp extends YypResponse<String> {
    public UseAtResp() {
        super(UseAtResp.class.getSimpleName());
    }
}
