/*
 * Runs one prepared Request asynchronously on HttpManager's shared client, delivering the result
 * through a callback, a Maybe or a Flowable. Each style creates a new Call, treats status codes of
 * 400 and above as errors, and closes the response body in a finally block once delivery has
 * returned. With the callback style, parsing happens on the network thread, and only the parsed
 * result or the error is optionally posted to the main thread.
 */
package com.yy.mobile.http2;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.http2.callback.Callback;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * you can invoke {@link HttpRequest#execute(Callback)}
 * to get the data from server
 * NOTE: Http response will be dispatched to ui thread, if u want to dispatch command data,use {@link HttpRequest#execute(Callback, boolean)}
 */
public class HttpRequest {
    public static final String TAG = "HttpRequest";

    Request mRequest;
    /**
     * Posts callback results to the main thread when runOnUi is true.
     */
    private Handler handler = new SafeDispatchHandler(Looper.getMainLooper());

    public HttpRequest(Request request) {
        mRequest = request;
    }

    /**
     * you can execute with callback ,it will be called when get the data from server
     * NOTE: Http response will be dispatched to ui thread, if u want to dispatch command data,use {@link HttpRequest#execute(Callback, boolean)}
     *
     * @param callback
     */
    public void execute(final Callback callback) {
        execute(callback, true);
    }

    public void execute(final Callback callback, final boolean runOnUi) {
        Call call = HttpManager.getInstance().getOkHttpClient().newCall(mRequest);
        String traceId = mRequest.header("x-traceid");
        String url = mRequest.url().url().toString();
        MLog.info(TAG, "http request[] traceId = %s, url = %s", traceId, url);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MLog.error(TAG, "http: onFailure,url = " + url + " ,error: " + e.getMessage());
                if (runOnUi) {
                    handler.post(() -> callback.onError(call, e));
                } else {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                try {
                    MLog.info(TAG, "http response[] traceId = %s", response.request().header("x-traceid"));
                    // Codes of 400 and above never reach parseNetworkResponse; the error carries
                    // the code, e.g. "http error,code:500".
                    if (response.code() >= 400) {
                        if (runOnUi) {
                            handler.post(() -> callback.onError(call, new Exception("http error,code:" + response.code())));
                        } else {
                            callback.onError(call, new Exception("http error,code:" + response.code()));
                        }
                    } else {
                        // Parsing must happen here, before the finally block closes the body; only
                        // the parsed object is handed to the main thread.
                        final Object o = callback.parseNetworkResponse(response);
                        if (runOnUi) {
                            handler.post(() -> callback.onResponse(o));
                        } else {
                            callback.onResponse(o);
                        }
                    }
                } catch (final Exception e) {
                    if (runOnUi) {
                        handler.post(() -> callback.onError(call, e));
                    } else {
                        callback.onError(call, e);
                    }
                } finally {
                    // Closed after delivery or after posting, so a posted callback cannot read the
                    // body.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Emits the response and its request once; the result is delivered on the network callback thread.
     */
    public Maybe<ResponseAndRequest> executeMaybe() {
        // Each subscription sends a new call. The body of the emitted response is closed as soon
        // as onSuccess returns, so downstream must read it synchronously inside onSuccess.
        return Maybe.create(new MaybeOnSubscribe<ResponseAndRequest>() {
            @Override
            public void subscribe(MaybeEmitter<ResponseAndRequest> emitter) throws Exception {
                HttpManager.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(final Call call, Response response) throws IOException {
                        try {
                            if (response.code() >= 400) {
                                emitter.onError(new ServerException("http error,code:", response.code()));
                            } else {
                                emitter.onSuccess(new ResponseAndRequest(response, mRequest));
                                emitter.onComplete();
                            }
                        } catch (final Exception e) {
                            emitter.onError(e);
                        } finally {
                            if (response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
            }
        });
    }

    public Flowable<ResponseAndRequest> execute() {
        // Same flow as executeMaybe, emitting through onNext; BUFFER keeps the single item until
        // it is requested.
        return Flowable.create(new FlowableOnSubscribe<ResponseAndRequest>() {
            @Override
            public void subscribe(final FlowableEmitter<ResponseAndRequest> emitter) throws Exception {
                Call call = HttpManager.getInstance().getOkHttpClient().newCall(mRequest);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(final Call call, Response response) throws IOException {
                        try {
                            if (response.code() >= 400) {
                                emitter.onError(new ServerException("http error,code:", response.code()));
                            } else {
                                emitter.onNext(new ResponseAndRequest(response, mRequest));
                                emitter.onComplete();
                            }
                        } catch (final Exception e) {
                            emitter.onError(e);
                        } finally {
                            if (response.body() != null) {
                                response.body().close();
                            }
                        }

                    }
                });

            }
        }, BackpressureStrategy.BUFFER);
    }

    public static class ServerException extends RuntimeException {
        private String message;
        private int errCode;

        public ServerException(String message, int errCode) {
            super(message);
            this.message = message;
            this.errCode = errCode;
        }

        @Override
        public String getMessage() {
            // Joins the message and code without a separator, e.g. "http error,code:" and 404 give
            // "http error,code:error code: 404".
            return this.message + "error code: " + errCode;
        }
    }
}
