/*
 * Callback passing back a typed value plus an untyped extra payload.
 */
package com.yy.mobile.ui.widget;

public interface UniversalCallback<T> {

    void onCallback(T t, Object data);
}
