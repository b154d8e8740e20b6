/*
 * Builds a YypRequest named PrivateCallHeartbeatReq whose body is this object as JSON bytes; its
 * Data holds one long id.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PrivateCallHeartbeatReq extends YypRequest {

    public PrivateCallHeartbeatReq() {
        super("PrivateCallHeartbeatReq");
    }

    @DontProguardClass
    public static class Data {
        public long id;// 通话id
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // Serializes the request object itself, not just its Data, and encodes it in the platform
        // default charset.
        return JsonParser.toJson(this).getBytes();
    }

}
