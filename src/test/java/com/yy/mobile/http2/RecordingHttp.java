package com.yy.mobile.http2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * In place of the HTTP API host (a *.example placeholder): HttpManager's client keeps every
 * request the app builds and answers it with the given JSON.
 */
public final class RecordingHttp implements Interceptor {
    public final List<Request> requests = new ArrayList<>();
    private final String answer;

    private RecordingHttp(String answer) {
        this.answer = answer;
    }

    public static RecordingHttp install(String answerJson) throws Exception {
        RecordingHttp transport = new RecordingHttp(answerJson);
        HttpManager manager = HttpManager.getInstance();
        Field client = HttpManager.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        OkHttpClient.Builder builder = ((OkHttpClient) client.get(manager)).newBuilder();
        // HttpManager outlives a test: an earlier test's recorder would answer first and keep the requests
        builder.interceptors().removeIf(i -> i instanceof RecordingHttp);
        client.set(manager, builder.addInterceptor(transport).build());
        return transport;
    }

    @Override
    public synchronized Response intercept(Chain chain) {
        requests.add(chain.request());
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), answer)).build();
    }

    public synchronized Request last() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    /** The form body of a POST, as sent. */
    public static String body(Request request) throws IOException {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
