/*
 * Version-1 envelope whose payload is the method; the constructor fixes version at 1, and toJson
 * serializes the whole object with JsonParser.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;

@DontProguardClass
public class MethodProtocolV1<T> extends GvpProtocol<T> {

    public static final String METHOD = "method";

    public MethodProtocolV1() {
        this.version = 1;
    }

    @Override
    String toJson() {
        return JsonParser.toJson(this);
    }

    public T getMethod() {
        return payload;
    }
}
