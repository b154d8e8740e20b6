/*
 * Declares a YypRequest that sends this object as JSON bytes. Its Data names the invited user's
 * uid and a nick string, and the class has no constructor of its own.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class PrivateCallInviteReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public long beInvitedUid;
        public String nick;
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }
}
