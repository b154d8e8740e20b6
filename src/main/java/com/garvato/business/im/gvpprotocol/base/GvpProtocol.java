/*
 * Base envelope for a GVP message: an int version plus a typed payload, which each subclass
 * serializes through toJson.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public abstract class GvpProtocol<T> {

    private static final String PROTOCOL_TAG = "gvp";
    public static final String VERSION = "version";
    public static final String PAYLOAD = "payload";
    public int version;

    public T payload;

    abstract String toJson();

    public int getVersion() {
        return version;
    }
}
