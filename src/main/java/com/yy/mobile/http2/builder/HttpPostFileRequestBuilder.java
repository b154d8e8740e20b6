/*
 * Builds a POST whose body streams a single file as application/octet-stream and passes the
 * optional ProgressListener to ProgressRequestBody; if file() is never called, the request stays a
 * GET.
 */
package com.yy.mobile.http2.builder;

import com.yy.mobile.http2.HttpRequest;

import java.io.File;

import okhttp3.MediaType;

public class HttpPostFileRequestBuilder extends AbHttpRequestBuilder<HttpPostFileRequestBuilder> {


    private static MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");


    @Override
    public HttpRequest build() {

        return super.build();
    }

    public HttpPostFileRequestBuilder file(File file) {
        return file(file, null);
    }

    public HttpPostFileRequestBuilder file(File file, ProgressListener listener) {
        mBuilder.post(new ProgressRequestBody(MEDIA_TYPE_STREAM, file, listener));
        return this;
    }


}
