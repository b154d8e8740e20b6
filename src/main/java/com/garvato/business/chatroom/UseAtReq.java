/*
 * Request whose protocol bytes are the JSON of the request object itself, built by JsonParser. The
 * nested Data carries a chat id and a role, and the base class receives the simple class name.
 */
package com.garvato.business.chatroom;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class UseAtReq extends YypRequest<UseAtReq.Data> {

    @DontProguardClass
    public static final class Data {
        public final long chatId;
        public final int role;

        public Data(long chatId, int role) {
            this.chatId = chatId;
            this.role = role;
        }
    }

    public UseAtReq() {
        super(UseAtReq.class.getSimpleName());
    }

    @Override
    @NonNull
    public byte[] getProtocol() {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return JsonParser.toJson(this).getBytes();
    }
}
