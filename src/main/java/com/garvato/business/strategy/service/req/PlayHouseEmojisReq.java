/*
 * Builds a YypRequest named PlayHouseEmojisReq whose body is the request object serialized to JSON
 * bytes.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PlayHouseEmojisReq extends YypRequest {

    public static final String URL = "PlayHouseEmojisReq";

    public PlayHouseEmojisReq() {
        super(URL);
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        String protocol = JsonParser.toJson(this);
        return protocol.getBytes();
    }

    /**
     * Declares no fields, so a Data instance adds no values of its own.
     */
    @DontProguardClass
    public static class Data {
    }

}
