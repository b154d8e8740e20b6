package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;

/**
 * The payload of a method protocol: the method's name and its typed params. Each subclass sets
 * its name in its constructor; MethodProtocolParser reads the params type from the subclass's
 * type argument.
 */
@DontProguardClass
public class Method<T extends Params> implements Payload {
    public String method;
    public T params;

    public String getName() {
        return method;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
