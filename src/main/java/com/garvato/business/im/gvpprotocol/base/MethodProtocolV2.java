/*
 * Version-2 envelope, the same as the version-1 one except that the constructor sets version to 2;
 * toJson serializes its fields through JsonParser.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;

@DontProguardClass
public class MethodProtocolV2<T> extends GvpProtocol<T> {

    public static final String METHOD = "method";


    public MethodProtocolV2() {
        this.version = 2;
    }

    @Override
    String toJson() {
        return JsonParser.toJson(this);
    }

    public T getMethod() {
        return payload;
    }
}
