/*
 * Declares a YypRequest typed to CallInfoData that sends itself as JSON bytes. The payload pairs a
 * caller-given call id with the current user id, which is read when the payload is constructed.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;
import com.garvato.common.core.CoreManager;

/**
 * 私密通话基本信息
 */
@DontProguardClass
public class PrivateCallInfoReq extends YypRequest<PrivateCallInfoReq.CallInfoData> {

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }

    public static final class CallInfoData {
        public final long uid;
        public final long callId;

        public CallInfoData(long callId) {
            this.callId = callId;
            // The user id is read from the auth core once, when the payload is built, so it is a
            // snapshot: a later account change does not update an existing CallInfoData.
            this.uid = CoreManager.getAuthCore().getUserId();
        }
    }

}
