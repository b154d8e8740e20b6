/*
 * Request sent by getLoveInfo; it passes the name in URL to the YypRequest constructor and
 * overrides getProtocol to serialize itself.
 */
package com.garvato.business.call.callserver;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * @description: 加密友值请求
 */
@DontProguardClass
public class PrivateCallIncrLoveReq extends YypRequest {
    public static final String URL = "PrivateCallIncrLoveReq";

    public PrivateCallIncrLoveReq() {
        super(URL);
    }

    @DontProguardClass
    public static final class Data {
        public final long toUid;
        public final long loveNum;

        public Data(long toUid, long loveNum) {
            this.toUid = toUid;
            this.loveNum = loveNum;
        }
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        // Serializes the whole request, Data included, with JsonParser and returns the string's
        // bytes in the platform default charset.
        return JsonParser.toJson(this).getBytes();
    }

}
