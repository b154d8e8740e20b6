/*
 * Returns the whole response body as a String; OkHttp's string() reads the body and closes it.
 */
package com.yy.mobile.http2.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }

}
