/*
 * Builds one shared OkHttp client with 10-second timeouts, a retry interceptor, URL conversion,
 * logging and a per-call event listener, plus a map of default headers. The client is created on
 * the first getInstance call. The post and get overloads return request builders for form, string,
 * JSON, object and file bodies. The error and event callbacks are passed on to the logger
 * interceptor and the event listener.
 */
package com.yy.mobile.http2;

import android.os.Build;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.OkFetcher;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.yy.mobile.http2.builder.HttpPostFileRequestBuilder;
import com.yy.mobile.http2.builder.HttpPostFormRequestBuilder;
import com.yy.mobile.http2.builder.HttpPostStringRequestBuilder;
import com.yy.mobile.http2.interceptor.UrlConvertInterceptor;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.json.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Singleton holding the shared OkHttp client and the default request headers.
 */
public class HttpManager {
    /**
     * Used as seconds for each timeout below.
     */
    public static final long DEFAULT_TIMEOUT_SECONDS = 10;
    /**
     * Becomes true on the first getInstance call and stays true.
     */
    private static final AtomicBoolean init = new AtomicBoolean();

    private static HttpManager manager;
    private final OkHttpClient okHttpClient;
    private final Map<String, String> defaultHeader = new HashMap<>();
    private final LoggerInterceptor loggerInterceptor = new LoggerInterceptor("HttpManager");

    private HttpManager() {
        // The connect, read and write timeouts all take the same value and unit.
        OkHttpClient.Builder builder = OkFetcher.fetch("http-manager");
        //you can use builder to construct other okHttpClient
        builder.connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so each retry from RetryInterceptor
        // passes again through URL conversion and logging, and every attempt is logged separately.
        builder.addInterceptor(new RetryInterceptor(3));
        builder.addInterceptor(UrlConvertInterceptor.INSTANCE);

        builder.addInterceptor(this.loggerInterceptor);
        // A new listener for each call, because HttpEventListener keeps that call's start times in
        // instance fields.
        builder.eventListenerFactory(new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                return new HttpEventListener();
            }
        });
        okHttpClient = builder.build();

        defaultHeader.put("cus-os", "android");
        defaultHeader.put("cus-os-version", Build.VERSION.RELEASE);
        defaultHeader.put("cus-app", "game_voice");
        defaultHeader.put("app", "zy");
        // The version header is added only when the version name is non-empty.
        String versionName = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext())
                .getVersionNameWithoutSnapshot();
        if (!TextUtils.isEmpty(versionName)) {
            defaultHeader.put("cus-app-version", versionName);
        }
    }

    public static synchronized HttpManager getInstance() {
        // The flag is set before construction; the method is synchronized, so a second thread
        // waits until construction has finished.
        if (!init.getAndSet(true)) {
            // Construction happens only on the first call; each later call returns the stored
            // instance.
            if (manager == null) {
                manager = new HttpManager();
            }
        }
        return manager;
    }

    /**
     * putAll replaces values for keys already present, including the built-in ones; a null map is
     * ignored.
     */
    public void addDefaultHeader(Map<String, String> map) {
        if (map != null) {
            defaultHeader.putAll(map);
        }
    }

    public HttpGetRequestBuilder get() {
        return new HttpGetRequestBuilder();
    }

    /**
     * Returns the live map, so changes made through it affect later reads.
     */
    public Map<String, String> getDefaultHeader() {
        return defaultHeader;
    }

    /**
     * Used by HttpRequest, in the same package, to create calls on the shared client.
     */
    protected OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public HttpPostFormRequestBuilder post() {
        return new HttpPostFormRequestBuilder();
    }

    /**
     * Reaches the logger interceptor, which reports text responses whose code is not 200.
     */
    public void setErrorCallback(LoggerInterceptor.HttpErrorCallback httpErrorCallback) {
        loggerInterceptor.setErrorCallback(httpErrorCallback);
    }

    public void setEventListenerCallback(HttpEventListener.HttpsEventCallback eventCallback) {
        // Sets the static field, so the callback applies to every HttpEventListener, including
        // those of calls already running.
        HttpEventListener.sEventCallback = eventCallback;
    }

    public HttpPostFormRequestBuilder post(Map<String, String> formQuery) {
        return new HttpPostFormRequestBuilder().form(formQuery);
    }

    /**
     * post with Object
     *
     * @param object requestObj
     */
    public HttpPostStringRequestBuilder post(Object object) {
        // The object is serialized to JSON text and then sent as application/json.
        return post(JsonParser.toJson(object));
    }

    /**
     * post with Json
     *
     * @param stringContent jsonObj.toString()
     */
    public HttpPostStringRequestBuilder post(String stringContent) {
        return post(MediaType.parse("application/json"), stringContent);
    }

    /**
     * post with string content
     *
     * @param mediaType     type
     * @param stringContent content
     * @return HttpPostStringRequestBuilder
     */
    public HttpPostStringRequestBuilder post(MediaType mediaType, String stringContent) {
        return new HttpPostStringRequestBuilder().post(mediaType, stringContent);
    }

    public HttpPostFileRequestBuilder post(File file) {
        return new HttpPostFileRequestBuilder().file(file);
    }
}
