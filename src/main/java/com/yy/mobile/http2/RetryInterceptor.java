package com.yy.mobile.http2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance is shared by the client, so count adds up across all calls and is never reset; once
 * it reaches the limit, later calls are not retried.
 */
public class RetryInterceptor implements Interceptor {
    private int count = 0;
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
            response = retry(chain);
        }
        return response;
    }
}
