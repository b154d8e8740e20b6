/*
 * Builds form requests in one of two encodings, chosen at build time. After any file, byte or
 * image part is added, hadFile is set and every part, plus the param pairs, goes into one
 * multipart/form-data body. Otherwise param is sent url-encoded. With neither parts nor params the
 * request goes out as a plain GET. Each image overload tags or encodes its data as PNG and passes
 * it on to formByte or formFile.
 */
package com.yy.mobile.http2.builder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yy.mobile.http2.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class HttpPostFormRequestBuilder extends AbHttpRequestBuilder<HttpPostFormRequestBuilder> {

    /**
     * Set by every method that adds a part, and it selects the multipart branch in build().
     */
    private boolean hadFile = false;
    private MultipartBody.Builder bodyBuilder;
    private Map<String, String> param;


    public HttpPostFormRequestBuilder() {
        bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
    }

    @Override
    public HttpRequest build() {

        // Params join the multipart body only here, so form() may be called before or after the
        // parts are added.
        if (hadFile) {
            if (param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    // Unlike the url-encoded branch, pairs with an empty key or value are not
                    // dropped here; only null ones are.
                    if (entry.getKey() != null && entry.getValue() != null)
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            mBuilder.post(bodyBuilder.build());
        } else {
            if (param != null) {
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    // A pair with a null or empty key or value is skipped; for example {a=1, b=""}
                    // posts only a=1.
                    if(!TextUtils.isEmpty(entry.getKey())&&!TextUtils.isEmpty(entry.getValue()))
                    builder.add(entry.getKey(), entry.getValue());
                }
                mBuilder.post(builder.build());
            } else {
                // With no params and no parts the body is left unset, so the request is sent as a
                // GET.
                mBuilder.get();
            }
        }
        return super.build();
    }

    public HttpPostFormRequestBuilder form(Map<String, String> param) {
        this.param = param;
        return this;
    }

    public HttpPostFormRequestBuilder formByte(String name, String filename, MediaType fileType, byte[] bytes) {

        return formByte(name, filename, fileType, bytes, null);
    }

    public HttpPostFormRequestBuilder formFile(String name, String filename, MediaType fileType, File file) {
        return formFile(name, filename, fileType, file, null);
    }

    public HttpPostFormRequestBuilder formImage(String name, String filename, File file) {
        // Only the media type is set to PNG here; the file's bytes are sent unchanged.
        return formFile(name, filename, MediaType.parse("image/png"), file);
    }
    public HttpPostFormRequestBuilder formByte(String name, String filename, MediaType fileType, byte []bytes,ProgressListener listener) {

        bodyBuilder.addFormDataPart(name, filename, new ProgressRequestBody(fileType, bytes,listener
                ));
        hadFile = true;
        return this;
    }

    public HttpPostFormRequestBuilder formFile(String name, String filename, File file) {
        return formFile(name, filename, file, null);


    }

    public HttpPostFormRequestBuilder formImage(String name, String filename, Bitmap bitmap) {

        // Quality 100 is passed to Bitmap.compress, but PNG is lossless, so Android ignores the
        // value.
        return formImage(name, filename, 100, bitmap);
    }


    public HttpPostFormRequestBuilder formFile(String name, String filename, MediaType fileType, File file
            , ProgressListener listener) {

        bodyBuilder.addFormDataPart(name, filename, new ProgressRequestBody(
                fileType,
                file,listener
        ));
        hadFile = true;
        return this;
    }

    public HttpPostFormRequestBuilder formImage(String name, String filename, int quality, Bitmap bitmap) {
        return formImage(name, filename, quality, bitmap, null);
    }

    public HttpPostFormRequestBuilder formImage(String name, String filename, int quality, Bitmap bitmap, ProgressListener listener) {
        // The whole bitmap is encoded into memory as PNG before it is added as a byte part.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        return formByte(name,filename,MediaType.parse("image/png"),baos.toByteArray(),listener);
    }

    /**
     * Works like the typed formFile but always tags the part as application/octet-stream.
     */
    public HttpPostFormRequestBuilder formFile(String name, String filename, File file, ProgressListener listener) {
        bodyBuilder.addFormDataPart(name, filename, new ProgressRequestBody(
                MediaType.parse("application/octet-stream"),
                file,
                listener
        ));
        hadFile = true;
        return this;
    }
}
