/*
 * Request sent as "DiamondFinishTaskReq" that overrides getProtocol to produce its own JSON bytes.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class CompleteRewardTaskReq extends YypRequest {
    public static final String URL = "DiamondFinishTaskReq";

    public CompleteRewardTaskReq() {
        super(URL);
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // Serializes this request object with JsonParser; getBytes gets no charset argument, so it
        // uses the platform default charset.
        return JsonParser.toJson(this).getBytes();
    }

    /**
     * Holds two long ids and a string hdid.
     */
    @DontProguardClass
    public static class Data {
        public long activityId;
        public long taskId;
        public String hdid;
    }
}
