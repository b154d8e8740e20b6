/*
 * Request whose payload holds only a chat id; the simple class name is passed to the base
 * constructor and getProtocol returns the request as JSON.
 */
package com.garvato.business.chatroom;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class GetChannelIdByChatReq extends YypRequest<GetChannelIdByChatReq.Data> {

    public GetChannelIdByChatReq() {
        super(GetChannelIdByChatReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        // The JSON text is turned into bytes with the platform's default charset.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static final class Data {
        public final long chatId;

        public Data(long chatId) {
            this.chatId = chatId;
        }
    }
}
