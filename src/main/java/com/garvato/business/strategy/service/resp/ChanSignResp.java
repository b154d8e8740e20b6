/*
 * Response named by URI that treats the result codes "0" and "2" both as success, replacing the
 * base rule.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 头条接入
 */
@DontProguardClass
public class ChanSignResp extends GmJSONResponse<String> {
    public ChanSignResp() {
        super(URI);
    }

    @Override
    public boolean isSuccess() {
        // The codes are compared as strings, so a null code is simply a failure.
        return "0".equals(getRescode())||"2".equals(getRescode());
    }

    public static final String URI = "ChanSignResp";
}
