/*
 * Request named DiamondReceiveRewardReq whose body is the whole request object serialized to a
 * string and encoded with the default charset; Data carries hdid, id and activityId.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class ReceiveRewardReq extends YypRequest {
    public static final String URL = "DiamondReceiveRewardReq";

    public ReceiveRewardReq() {
        super(URL);
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String hdid;
        public long id;
        public long activityId;
    }
}
