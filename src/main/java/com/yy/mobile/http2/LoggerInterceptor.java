/*
 * Logs each request and its response around the rest of the chain and reports non-200 text
 * responses. A request is logged as method, URL, headers and a text or small multipart body. On
 * the way back, a text response body is read in full, logged and put back as a new body, so the
 * response returned by logForResponse, not the original, must go up the chain. Logging errors are
 * caught and logged so they never fail the call; errors from the chain itself are not caught.
 */
package com.yy.mobile.http2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Logs requests and responses and reports non-200 text responses.
 */
public class LoggerInterceptor implements Interceptor {

    public static final String TAG = "HttpManager";
    private String tag;
    /**
     * Set by HttpManager.setErrorCallback; null means no reporting.
     */
    private com.yy.mobile.http2.LoggerInterceptor.HttpErrorCallback errorCallback;

    LoggerInterceptor(String tag) {
        // A null or empty tag falls back to "HttpManager".
        this.tag = TextUtils.isEmpty(tag) ? TAG : tag;
    }

    /**
     * Serializes the body into an in-memory buffer and decodes it as UTF-8; an IOException gives a
     * fixed placeholder text.
     */
    private String bodyToString(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    private void logForRequest(Request request) {
        try {
            // log from a copy of the request
            request = request.newBuilder().build();
            String url = request.url().toString();
            Headers headers = request.headers();

            MLog.info(tag, "method : " + request.method());
            MLog.info(tag, "url : " + url);
            if (headers.size() > 0) {
                MLog.info(tag, "headers : " + headers.toString());
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    MLog.info(tag, "requestBody's contentType : " + mediaType.toString() + " contentLength : " + requestBody.contentLength());
                }

                // Each part is printed when its length is under 2000 bytes; an unknown length,
                // reported as -1, also counts as small and is printed.
                if (MultipartBody.class.isInstance(requestBody)) {
                    MultipartBody multipartBody = (MultipartBody) requestBody;
                    for (MultipartBody.Part part : multipartBody.parts()) {
                        MLog.info(tag, "param name : " + (part.headers() != null ? part.headers().toString() : null));

                        //[just print small part here in case of oom]
                        if (part.body().contentLength() < 2000) {
                            MLog.info(tag, "param value : " + bodyToString(part.body()));
                        } else {
                            MLog.info(tag, "param value :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                } else {
                    // Only text types are printed; a body with no content type logs nothing here.
                    if (mediaType != null) {
                        if (HttpHelper.isText(mediaType)) {
                            //[just print small part here in case of oom]
                            MLog.info(tag, "requestBody's content : " + bodyToString(requestBody));
                        } else {
                            MLog.info(tag, "requestBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }

                }
            }
        } catch (Exception e) {
            MLog.error(tag, "exception", e);
        }
    }

    /**
     * Returns either the original response or a rebuilt one carrying a fresh body with the same
     * text; the caller must use the return value.
     */
    private Response logForResponse(Response response) {
        try {
            MLog.info(tag, "[code : " + response.code() + "] [protocol:" + response.protocol() + "]url :" + response.request().url());

            if (!TextUtils.isEmpty(response.message())) {
                MLog.info(tag, "message : " + response.message());
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                MediaType mediaType = responseBody.contentType();
                if (mediaType != null) {
                    MLog.info(tag, "response contentType : " + mediaType.toString());
                    if (HttpHelper.isText(mediaType)) {
                        // The body is peeked so that a failed read leaves the original stream to the
                        // caller, then the response is rebuilt with a new body holding the same text.
                        String resp = response.peekBody(Long.MAX_VALUE).string();

                        MLog.info(tag, "response content : " + resp);

                        //here close old body so that can safe set new body
                        responseBody.close();
                        // The new body is built from the string already read, so callers further
                        // up can still read the full content.
                        responseBody = ResponseBody.create(mediaType, resp);

                        // Any code other than 200 is reported, including other success codes such
                        // as 201 or 204, but only for text responses.
                        if (response.code() != 200) {
                            if (errorCallback != null) {
                                errorCallback.reportError(response.request().url().toString(),
                                        response.code(), resp, new Throwable("response.code() != 200"));
                            }
                        }
                        Response.Builder builder = response.newBuilder();
                        return builder.body(responseBody).build();
                    } else {
                        MLog.info(tag, "response content :  maybe [file part] , too large too print , ignored!");
                        // Non-text responses are returned with their body untouched and unread.
                        return response;
                    }
                }
            }
        } catch (Exception e) {
            MLog.error(tag, "exception", e);
        }
        // Also reached when there is no body or content type, or after a logging exception.
        return response;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        MLog.info(tag, "\n=================");

        // The total includes the time spent in the inner chain.
        long startMs = System.currentTimeMillis();

        //deal with request
        Request request = chain.request();
        MLog.info(tag, "Request Begin");
        logForRequest(request);
        MLog.info(tag, "Request End");

        //deal with response
        Response response = chain.proceed(request);
        MLog.info(tag, "Response Begin");
        response = logForResponse(response);
        long tookMs = (System.currentTimeMillis() - startMs);
        MLog.info(tag, "response End cost : " + tookMs);
        MLog.info(tag, "=================");

        return response;
    }

    void setErrorCallback(com.yy.mobile.http2.LoggerInterceptor.HttpErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * The response text is passed along with the URL and code, so receivers get the full body of
     * the failed response.
     */
    public interface HttpErrorCallback {
        void reportError(String url, int code, String resp, Throwable e);
    }
}
