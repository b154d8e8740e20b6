/*
 * Decodes the response body stream into a Bitmap; BitmapFactory returns null when it cannot decode
 * the bytes.
 */
package com.yy.mobile.http2.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }

}
