package com.yy.mobile.http2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Test transport for the app's HTTP API (the *.example hosts can't be reached): the last step of
 * HttpManager's client records each request and answers it with the JSON the test gives, instead
 * of going to the network. Everything before it (the app's own interceptors) runs as usual.
 */
public final class HttpRecorder {
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Function<Request, String> answer;
    private static volatile HttpRecorder current;

    private HttpRecorder(Function<Request, String> answer) {
        this.answer = answer;
    }

    /** Puts the recorder at the end of HttpManager's client; answer gives the JSON body for each request. */
    public static HttpRecorder install(Function<Request, String> answer) throws Exception {
        HttpRecorder rec = new HttpRecorder(answer);
        current = rec;
        HttpManager manager = HttpManager.getInstance();
        Field f = HttpManager.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        f.set(manager, rec.recording((OkHttpClient) f.get(manager)));
        return rec;
    }

    /** The given client with the recorder as its last step (for a client of its own, e.g. a library's). */
    public OkHttpClient recording(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        // an earlier test's recorder (the client is a singleton), this one's or another helper's
        builder.interceptors().removeIf(i -> i.getClass().getName().contains("HttpRecorder"));
        return builder.addInterceptor(new Recorder()).build();
    }

    private final class Recorder implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            if (current != HttpRecorder.this) return chain.proceed(chain.request());   // left by an earlier test
            Request request = chain.request();
            requests.add(request);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), answer.apply(request)))
                    .build();
        }
    }

    /** Puts the recorder at the end of HttpManager's client; every request is answered with the same JSON. */
    public static HttpRecorder install(String answerJson) throws Exception {
        return install(request -> answerJson);
    }

    /** The form body of a POST, as sent. */
    public static String body(Request request) throws java.io.IOException {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    /** Runs the main looper until a request whose path holds the part is seen (the calls run on OkHttp's dispatcher). */
    public Request await(String pathPart) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Request r : requests) {
                if (r.url().encodedPath().contains(pathPart)) return r;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no request to ..." + pathPart + "; seen: " + requests);
    }
}
