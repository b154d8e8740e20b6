/*
 * Request named QueryGameReplyByIdReq that serializes itself; Data describes the game by gameId,
 * gameName and gameLogo.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：查询游戏回复req
 */
@DontProguardClass
public class QueryGameReplyByIdReq extends YypRequest {

    public QueryGameReplyByIdReq() {
        super("QueryGameReplyByIdReq");
    }
    @NonNull
    @Override
    public byte[] getProtocol() {
        // Serializes this whole request object, not only its data, with JsonParser.toJson, then
        // encodes the string with the platform default charset.
        return JsonParser.toJson(this).getBytes();
    }

    @DontProguardClass
    public static class Data {
        public String gameId;
        public String gameName;
        public String gameLogo;
    }
}
