/*
 * JSON response envelope holding uri, trace id, context, result code, message and a typed data
 * payload behind the IGmProtocol getters. isSuccess reads the result code, and getUri falls back
 * to the runtime class name like the request does.
 */
package com.garvato.business.ent.gamevoice;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.protos.IGmProtocol;

@DontProguardClass
public class GmJSONResponse<T> implements IGmProtocol<T> {

    String uri;

    String tarceid;

    String context;

    String rescode;

    String msg;

    T data;

    public GmJSONResponse() {}

    public GmJSONResponse(String uri) {
        this.uri = uri;
    }

    @Override
    public String getContext() {
        return context;
    }

    @Override
    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRescode() {
        return rescode;
    }

    @Override
    public String getTraceid() {
        return tarceid;
    }

    @Override
    public String getUri() {
        // Uses the same fallback as the request: an empty uri becomes the runtime class's simple
        // name and is stored.
        if (TextUtils.isEmpty(uri)) {
            this.uri = getClass().getSimpleName();
        }
        return uri;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * "rescode": "0" 表示成功。
     */
    public boolean isSuccess() {
        // A null rescode, or any other string such as " 0", counts as a failure.
        return "0".equals(rescode);
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GmJSONResponse{" +
                "rescode=" + rescode +
                ", uri='" + uri + '\'' +
                ", context='" + context + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
