/*
 * Delivers a request's result, or a status code and an exception on failure.
 */
package com.yy.sdk.patch.loader.callback;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(int code, Exception e);
}
