/*
 * Builds a POST whose body is a single string sent with the given media type.
 */
package com.yy.mobile.http2.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpPostStringRequestBuilder extends AbHttpRequestBuilder<HttpPostStringRequestBuilder> {


    public HttpPostStringRequestBuilder post(MediaType type, String val) {
        mBuilder.post(RequestBody.create(type,val));
        return this;
    }

}
