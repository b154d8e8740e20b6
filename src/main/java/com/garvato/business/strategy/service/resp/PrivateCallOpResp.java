/*
 * Response with a String payload, passing its class name to the base constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;

public class PrivateCallOpResp extends YypResponse<String> {

    public PrivateCallOpResp() {
        super("PrivateCallOpResp");
    }
}
