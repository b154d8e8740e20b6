/*
 * Builds a YypRequest named QueryBeautyPiazzaBCReq that encodes this object as JSON bytes, with a
 * Data holder for a filter string.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PiazzaBeautyBCReq extends YypRequest {

    public PiazzaBeautyBCReq() {
        super("QueryBeautyPiazzaBCReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // Unlike PiazzaBCReq, this class does not override getAppid, so the inherited value
        // applies.
        String protocol = JsonParser.toJson(this);
        return protocol.getBytes();
    }

    @DontProguardClass
    public static class PiazzaBCReqData {
        public String filter;
    }

}
