package com.yy.mobile.http2.handler;

import com.yy.mobile.http2.ResponseAndRequest;
import com.yy.mobile.util.json.JsonParser;

import io.reactivex.functions.Function;

/**
 * Maps an HTTP response to an object of the given class, parsed from the JSON body.
 */
public class JsonHandler<T> implements Function<ResponseAndRequest, T> {

    private final Class<T> clazz;

    public JsonHandler(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T apply(ResponseAndRequest responseAndRequest) throws Exception {
        String text = responseAndRequest.getResponse().body().string();
        return JsonParser.parseJsonObject(text, clazz);
    }
}
