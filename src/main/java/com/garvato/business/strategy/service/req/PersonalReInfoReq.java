/*
 * Builds a YypRequest named PersonalReInfoReq whose body is this object's JSON form as bytes; its
 * Data carries platform and version strings.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PersonalReInfoReq extends YypRequest {

    public PersonalReInfoReq() {
        super("PersonalReInfoReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        String protocol = JsonParser.toJson(this);
        // getBytes() with no argument encodes the JSON text in the platform default charset.
        return protocol.getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String platform;
        public String version;
    }
}
