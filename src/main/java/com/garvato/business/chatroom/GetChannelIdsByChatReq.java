/*
 * Request typed with a plain String payload; it passes its simple class name to the base
 * constructor and getProtocol returns the request object's JSON as bytes.
 */
package com.garvato.business.chatroom;

import androidx.annotation.NonNull;

import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

public class GetChannelIdsByChatReq extends YypRequest<String> {

    public GetChannelIdsByChatReq() {
        super(GetChannelIdsByChatReq.class.getSimpleName());
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }
}
