/*
 * A generic response envelope holding an integer code, a message and a typed payload. Its setters
 * return the same instance, so calls can be chained. The success factories build one by chaining
 * setCodeSuccess, setMessage and setData.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ApiCodeRespone<T> {
    public static final int SC_SUCCESS = 0;
    /**
     * Starts at -1, so a fresh instance reports isSuccess as false until a code of 0 is set.
     */
    private int code = -1;
    private String message = "";
    protected T data;

    public static <T> ApiCodeRespone<T> success(T t) {
        // Delegates with an empty message, which matches the field's default.
        return success(t, "");
    }

    public static <T> ApiCodeRespone<T> success(T t, String message) {
        ApiCodeRespone<T> result = new ApiCodeRespone<>();
        result.setCodeSuccess().setMessage(message).setData(t);
        return result;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        // Compares against the literal 0, the same value as SC_SUCCESS.
        return this.code == 0;
    }

    public ApiCodeRespone<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public ApiCodeRespone<T> setCodeSuccess() {
        this.code = 0;
        return this;
    }

    public ApiCodeRespone<T> setData(T data) {
        this.data = data;
        return this;
    }

    public ApiCodeRespone<T> setMessage(String message) {
        this.message = message;
        return this;
    }
}
