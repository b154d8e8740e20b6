/*
 * Request with an Object payload; getProtocol returns the request's JSON as bytes.
 */
package com.garvato.business.chatroom;

import androidx.annotation.NonNull;

import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class GetChatIdByTopSidReq extends YypRequest<Object> {

    public GetChatIdByTopSidReq() {
        super(GetChatIdByTopSidReq.class.getSimpleName());
        // Data is set at construction, so it is never null even before callers set anything.
        setData(new Object());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }
}
