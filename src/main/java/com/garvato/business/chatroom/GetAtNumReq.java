/*
 * Request whose payload holds a chat id and a role; the class's simple name goes to the base
 * constructor, and getProtocol serialises the request object to JSON.
 */
package com.garvato.business.chatroom;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class GetAtNumReq extends YypRequest<GetAtNumReq.Data> {

    public GetAtNumReq() {
        super(GetAtNumReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // getBytes() with no charset argument encodes with the platform's default charset.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static final class Data {
        public final long chatId;
        public final int role;

        public Data(long chatId, int role) {
            this.chatId = chatId;
            this.role = role;
        }
    }
}
