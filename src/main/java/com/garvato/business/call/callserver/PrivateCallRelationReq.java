/*
 * Request sent by getRelation for the relation stats of toUid; it passes its name string to the
 * YypRequest constructor and serializes itself as JSON.
 */
package com.garvato.business.call.callserver;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * @description: 获取好友统计 好友值/好友等级
 */
@DontProguardClass
public class PrivateCallRelationReq extends YypRequest<PrivateCallRelationReq.Data> {
    public PrivateCallRelationReq() {
        super("PrivateCallRelationReq");
    }

    @DontProguardClass
    public static final class Data {
        public final long toUid;

        public Data(long toUid) {
            this.toUid = toUid;
        }
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        // Same JSON encoding as PrivateCallIncrLoveReq; getBytes uses the platform default
        // charset.
        return JsonParser.toJson(this).getBytes();
    }

}
