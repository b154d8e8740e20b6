/*
 * Builds GET requests: at build time the param map is appended as query parameters to the stored
 * url, and then the base build adds the headers.
 */
package com.yy.mobile.http2.builder;

import com.yy.mobile.http2.HttpRequest;

import java.util.Map;

import okhttp3.HttpUrl;

public class HttpGetRequestBuilder extends AbHttpRequestBuilder<HttpGetRequestBuilder> {

    private Map<String, String> param;

    @Override
    public HttpRequest build() {
        if (param != null) {

            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            mBuilder.get().url(builder.build());
        }
        return super.build();
    }


    public HttpGetRequestBuilder param(Map<String, String> param) {
        this.param = param;
        return this;
    }

}
