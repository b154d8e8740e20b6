package app.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP GET requests whose JSON answer is read into a class, on the I/O scheduler.
 */
public class HttpRequester {
    private static final HttpRequester INSTANCE = new HttpRequester();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static HttpRequester getInstance() {
        return INSTANCE;
    }

    /** GETs url with the parameters as its query and reads the JSON answer as a T. */
    public <T> Observable<T> request(final String url, final Map<String, String> params, final Class<T> type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws IOException {
                HttpUrl parsed = HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IOException("bad url: " + url);
                }
                HttpUrl.Builder builder = parsed.newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        builder.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                Response response = client.newCall(new Request.Builder().url(builder.build()).build()).execute();
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
