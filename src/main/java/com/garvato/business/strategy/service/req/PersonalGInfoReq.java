/*
 * Builds a YypRequest named PersonalGInfoReq whose body is this object's JSON form as bytes; its
 * Data carries platform and hdid strings.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PersonalGInfoReq extends YypRequest {

    public PersonalGInfoReq() {
        // The name is passed as a literal, so there is no URL constant for other code to refer to.
        super("PersonalGInfoReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        String protocol = JsonParser.toJson(this);
        return protocol.getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String platform;
        public String hdid;
    }

}
