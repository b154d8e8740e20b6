/*
 * Request named by a literal in its constructor that serializes itself to JSON bytes in
 * getProtocol.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class GameMatchReq extends YypRequest {
    public GameMatchReq() {
        super("GameMatchReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // JsonParser serializes this object, and getBytes with no argument uses the platform
        // default charset.
        return JsonParser.toJson(this).getBytes();
    }

    /**
     * Holds a uid plus three game strings; gameLevelIds is a single string, not a list.
     */
    @DontProguardClass
    public static class Data {
        public long uid;
        public String gameName;
        public String gamePartition;
        public String gameLevelIds;
    }
}
