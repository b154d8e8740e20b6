/*
 * Request for the moments list; getProtocol returns the whole request serialized to a string and
 * encoded to bytes, and Data carries size, seeUid and lastScore.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * 频道发布的动态列表请求
 * 备注: 发现页
 */
public class QueryMomentsReq extends YypRequest {

    public QueryMomentsReq() {
        super("QueryMomentsReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public int size;
        public long seeUid;
        /**
         * lastScore is a double here, while QueryFunnyChannelReq.Data uses an int under the same
         * name.
         */
        public double lastScore;
    }

}
