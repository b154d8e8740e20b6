/*
 * Serializes the whole request object to JSON and returns its bytes, encoded with the platform
 * default charset, as the protocol payload.
 */
package com.garvato.business.config;

import androidx.annotation.NonNull;

import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class QueryAllSysConfigReq extends YypRequest<Object> {

    @Override
    @NonNull
    public byte[] getProtocol() {
        String json = JsonParser.toJson(this);
        return json.getBytes();
    }
}
