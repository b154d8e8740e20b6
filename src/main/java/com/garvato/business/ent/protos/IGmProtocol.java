/*
 * Typed protocol message with version, context, trace id and uri; only the payload has a setter.
 */
package com.garvato.business.ent.protos;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public interface IGmProtocol<T> {
    T getData();

    int getVersion();

    String getContext();

    String getTraceid();

    String getUri();

    void setData(T data);
}
