/*
 * A generic response envelope with an integer status, a message and a typed payload; the small
 * subclasses here fix the payload type. Setters return this so calls chain, and the success
 * factories chain setCodeSuccess, setMessage and setData. The status is stored in a field named
 * result but is read and written through getCode and setCode.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ApiResult<T> {
    public static final int SC_SUCCESS = 0;
    /**
     * Defaults to -1, so a status that was never set counts as a failure in isSuccess.
     */
    private int result = -1;
    private String message = "";
    protected T data;

    public static <T> ApiResult<T> success(T t) {
        return success(t, "");
    }

    public static <T> ApiResult<T> success(T t, String message) {
        // This local named result is the envelope itself, not the status field of the same name.
        ApiResult<T> result = new ApiResult<>();
        result.setCodeSuccess().setMessage(message).setData(t);
        return result;
    }

    public int getCode() {
        return this.result;
    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.result == 0;
    }

    public ApiResult<T> setCode(int result) {
        this.result = result;
        return this;
    }

    public ApiResult<T> setCodeSuccess() {
        this.result = 0;
        return this;
    }

    public ApiResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    public ApiResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }
}
