/*
 * Executes one Request over HttpURLConnection on the calling thread. It applies timeouts, redirect
 * and cache flags, method and headers, writes the body for POST, then connects and reads the
 * status. A 200 hands the open stream to onSuccess, which must read it before returning because
 * finally closes it. Other outcomes are retried retryCount extra times, and only the last attempt
 * calls onError.
 */
package com.yy.sdk.patch.loader.request;

import com.yy.g.patch.util.PatchFileUtil;
import com.yy.g.patch.util.PatchLog;
import com.yy.g.patch.util.StackTraceUtils;
import com.yy.sdk.patch.loader.callback.RequestCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 一次完整的Request执行
 * 包括：
 * 执行请求、网络异常检测、将响应流交付给回调
 */
public class RequestJob implements Runnable {

    private Request request;

    /**
     * 读取超时
     */
    private int readTimeout = 0;
    /**
     * 连接超时
     */
    private int connectTimeout = 0;

    /**
     * 重试次数
     */
    private int retryCount = 0;

    /**
     * 遵循重定向
     */
    private boolean followRedirects = false;
    /**
     * 使用缓存
     */
    private boolean useCaches = true;

    /**
     * 请求结果回调
     */
    private RequestCallback<? super InputStream> callback;

    /**
     * Defaults are 10000 ms read and connect timeouts, no redirects, caches on and no retries.
     */
    public RequestJob(RequestCallback<? super InputStream> callback, Request request) {
        this(callback, request, 10000, 10000);
    }

    public RequestJob(RequestCallback<? super InputStream> callback, Request request, int readTimeout, int connectTimeout) {
        this(callback, request, readTimeout, connectTimeout, false, true);
    }

    public RequestJob(RequestCallback<? super InputStream> callback, Request request, int readTimeout, int connectTimeout,
                      boolean followRedirects, boolean useCaches) {
        this.callback = callback;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.useCaches = useCaches;
        this.followRedirects = followRedirects;
        this.request = request;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        int responseCode = -1;
        // Post-decrement: with retryCount 2 the body sees 1, 0 and -1, giving three attempts, and
        // -1 marks the last one. The field is used up, so running the same job again gets only the
        // tries left over.
        while (retryCount-- >= 0) {
            try {
                // 完成request请求并获取响应流
                connection = (HttpURLConnection) request.getUrl().openConnection();
                connection.setReadTimeout(readTimeout);
                connection.setConnectTimeout(connectTimeout);
                connection.setInstanceFollowRedirects(followRedirects);
                connection.setUseCaches(useCaches);

                connection.setRequestMethod(request.getMethod());

                // set headers
                applyHeaders(connection, request);

                // write body
                writeBody(connection, request);

                // For POST, writeBody already opened the output stream, which connects, so this
                // call only starts GET requests.
                connection.connect();

                responseCode = connection.getResponseCode();
                String msg = connection.getResponseMessage();
                PatchLog.info("patchsdk.RequestJob", "response code: " + responseCode + " msg: " + msg);

                // For statuses of 400 and above, getInputStream throws, so those go to the catch
                // path rather than the non-200 check below.
                inputStream = connection.getInputStream();
                // Without a callback, the job stops at the first attempt that gets a response
                // stream, whatever its status.
                if (callback == null) {
                    // no callback, just to open response
                    return;
                }

                if (responseCode == 200) {
                    callback.onSuccess(inputStream);
                    return;
                }

                // A non-200 status that still gives a stream, such as 204, is retried silently
                // until the last attempt reports it with that code.
                if (retryCount < 0) {
                    callback.onError(responseCode, new Exception("http service exception"));
                }
            } catch (Exception e) {
                PatchLog.error("patchsdk.RequestJob", "execute RequestJob error msg: " + StackTraceUtils.getStackTraceString(e));
                // responseCode carries over between attempts: a final connect failure after an
                // earlier 500 reports 500, and it is -1 only if no attempt read a status.
                if (retryCount < 0 && callback != null) {
                    callback.onError(responseCode, e);
                }
            } finally {
                // 每次请求结束后关闭响应流和连接
                PatchFileUtil.closeQuietly(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * 配置网络连接属性
     * set headers to connection
     *
     * @param connection the connection
     * @param request    the request
     */
    private void applyHeaders(HttpURLConnection connection, Request request) {
        Headers headers = request.getHeaders();
        // Null headers keep the connection's own defaults. Otherwise each entry replaces any value
        // already set for that key.
        if (headers == null) {
            // no headers and go ahead
            return;
        }
        for (Map.Entry<String, String> entry : headers.toMap().entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    private void writeBody(HttpURLConnection connection, Request request) throws IOException {
        // Only GET and POST are accepted. Any other method throws IllegalArgumentException, which
        // run catches and retries like a network failure.
        switch (request.getMethod()) {
            case "GET":
                // doing nothing
                break;
            case "POST":
                // write body
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                String body = request.getBody();
                writer.write(body);
                writer.flush();
                // Closing the writer also closes the connection's output stream, which ends the
                // body before the status is read.
                writer.close();
                break;
            default:
                throw new IllegalArgumentException("Unsupported request method: " + request.getMethod());
        }
    }

    /**
     * Begin to build a RequestJob
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Zero timeouts fall back to 10000 ms in build. followRedirects and useCaches default to false
     * here, whereas the constructors turn caching on.
     */
    public static class Builder {
        private RequestCallback<? super InputStream> callback;
        private Request request;

        private int readTimeout;
        private int connectTimeout;

        /**
         * 重试次数
         */
        private int retryCount;

        /**
         * 遵循重定向
         */
        private boolean followRedirects;
        /**
         * 使用缓存
         */
        private boolean useCaches;

        public RequestJob build() {
            // 需要提供必须的参数
            if (request == null) {
                // Only the request is required. A null callback gives a job that performs the
                // request but reports nothing.
                throw new IllegalArgumentException("http request can not be null");
            }

            RequestJob job = new RequestJob(
                    callback, request);
            // A read timeout that is never set, or set to 0, becomes 10000. A negative value
            // passes through and makes setReadTimeout throw inside run on every attempt.
            job.readTimeout = readTimeout == 0 ? 10000 : readTimeout;
            job.connectTimeout = connectTimeout == 0 ? 10000 : connectTimeout;
            job.followRedirects = followRedirects;
            job.useCaches = useCaches;
            job.retryCount = retryCount;
            return job;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setUseCaches(boolean useCaches) {
            this.useCaches = useCaches;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }

        public Builder setCallback(RequestCallback<? super InputStream> callback) {
            this.callback = callback;
            return this;
        }

    }
}
