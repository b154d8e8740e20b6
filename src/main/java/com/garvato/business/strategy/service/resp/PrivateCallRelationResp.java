/*
 * Response whose payload is a PrivateCallRelationInfo; the constructor passes a fixed name
 * matching the class to the base class.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.call.bean.PrivateCallRelationInfo;
import com.garvato.business.strategy.YypResponse;

public class PrivateCallRelationResp extends YypResponse<PrivateCallRelationInfo> {

    public PrivateCallRelationResp() {
        super("PrivateCallRelationResp");
    }
}
