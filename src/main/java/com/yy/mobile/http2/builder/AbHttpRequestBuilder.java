/*
 * Base of the fluent request builders. Subclasses configure the shared OkHttp Request.Builder and
 * return themselves through the self type T. build() then adds the default headers, a trace id and
 * an enqueue time, and wraps the request in an HttpRequest.
 */
package com.yy.mobile.http2.builder;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.HttpRequest;
import com.yy.mobile.http2.TraceIdFetch;

import java.util.Map;

import okhttp3.Request;

public abstract class AbHttpRequestBuilder<T extends AbHttpRequestBuilder> {

    protected Request.Builder mBuilder = new Request.Builder();
    protected String url;

    public T addHeader(String key, String val) {
        mBuilder.addHeader(key, val);
        return (T) this;
    }

    public T addHeaders(Map<String, String> map) {
        for (Map.Entry<String, String> value : map.entrySet()) {
            mBuilder.addHeader(value.getKey(), value.getValue());
        }
        // Every call to addHeaders adds a new trace id and timestamp after the map's entries,
        // including the call that build() makes.
        mBuilder.addHeader("x-traceid", TraceIdFetch.fetchUUID());

        mBuilder.addHeader("enqueue-time", System.currentTimeMillis() + "");
        return (T) this;
    }


    public HttpRequest build() {
        addHeaders(HttpManager.getInstance().getDefaultHeader());
        return new HttpRequest(mBuilder.build());
    }

    public T url(String url) {
        mBuilder.url(url);
        this.url = url;
        return (T) this;
    }

}
