package com.yy.sdk.patch.loader.callback;

public interface Callback2<T> {
    void onSuccess(T result);

    void onError(int code, Exception e);
}
