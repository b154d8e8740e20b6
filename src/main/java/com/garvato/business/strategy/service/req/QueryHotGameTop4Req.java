/*
 * Request for the top four hot games with no data class; its byte payload is the string
 * JsonParser.toJson makes from the request object itself.
 */
package com.garvato.business.strategy.service.req;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：查询热门游戏top4
 */
@DontProguardClass
public class QueryHotGameTop4Req extends YypRequest {

    public QueryHotGameTop4Req() {
        super("QueryHotGameTop4Req");
    }

    @NonNull
    @Override
    public byte[] getProtocol() {
        return JsonParser.toJson(this).getBytes();
    }
}
