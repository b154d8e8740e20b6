/*
 * JSON request base that reports its appid as SvcUtils.broadcastPort and its version as 2, and
 * serialises itself to bytes through JsonParser.
 */
package com.garvato.business.strategy;

import androidx.annotation.NonNull;

import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.common.utils.SvcUtils;

public abstract class YypRequest<T> extends GmJSONRequest<T> {

    public YypRequest() {
    }

    public YypRequest(String requestContext) {
        super(requestContext);
    }

    public int getAppid() {
        return SvcUtils.broadcastPort;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @NonNull
    public byte[] getProtocol() {
        getUri();
        String json = JsonParser.toJson(this);
        // getBytes with no charset argument uses the platform default encoding.
        return json.getBytes();
    }

}
