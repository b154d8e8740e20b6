/*
 * YypResponse subtype carrying a String, constructed with its class name as a literal.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class GetTopSidNewResp extends YypResponse<String> {

    public GetTopSidNewResp() {
        super("GetTopSidNewResp");
    }
}
