/*
 * Defines a named module that takes a method name and string arguments, returns a string result,
 * and can answer later through an IJSCallback.
 */
package com.yy.mobile.util.javascript.apiModule;

public interface IApiModule {

    String moduleName();

    String invoke(String method, String args, IJSCallback callback);

    void release();

    interface IApiMethod {
        String invoke(String args, IJSCallback callback);
    }

    interface IJSCallback {

        void invokeCallback(String result);
        void invokeCallback(String... args);
        void invokePicCallback(int errcode, String data);
    }
}
