package com.yy.mobile.http2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance is shared by the client; each call counts its own retries, so one call reaching the
 * limit does not stop later calls from being retried.
 */
public class RetryInterceptor implements Interceptor {
    public int maxRetryCount;

    public RetryInterceptor(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return retry(chain);
    }

    public Response retry(Chain chain) throws IOException {
        Request request = chain.request();
        // A network exception from proceed is not retried here; it passes straight to the caller.
        Response response = chain.proceed(request);
        int count = 0;
        while (response != null && !response.isSuccessful()) {
            if (count >= maxRetryCount) {
                break;
            }
            count++;
            if (response != null) {
                // The previous response is closed before retrying so its connection can be
                // released.
                response.close();
            }
            response = chain.proceed(request);
        }
        return response;
    }
}
