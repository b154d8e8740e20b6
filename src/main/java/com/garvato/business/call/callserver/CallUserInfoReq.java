/*
 * Request whose command name is PrivateCallUserInfoReq and whose protocol body is this object's
 * own JSON form.
 */
package com.garvato.business.call.callserver;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class CallUserInfoReq extends YypRequest {

    public CallUserInfoReq() {
        super("PrivateCallUserInfoReq");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // getBytes with no charset uses the platform default charset, which is UTF-8 on Android.
        return JsonParser.toJson(this).getBytes();
    }
}
