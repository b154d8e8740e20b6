/*
 * Generic reply wrapper with an int code, a message and typed data, where only code 0 counts as
 * success. Its setters return this, so calls can be chained.
 */
package com.garvato.business.gamevoice.api;

import com.yy.mobile.util.DontProguardClass;

/*
* 公共返回值方式
* */
@DontProguardClass
public class NewApiResult<T> {

    public static final int SC_SUCCESS = 0;

    /**
     * Starts at -1, so a freshly created instance reports isSuccess false until setCode or
     * setCodeSuccess is called.
     */
    private int code = -1;

    private String message = "";

    protected T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }

    public NewApiResult<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public NewApiResult<T> setCodeSuccess() {
        this.code = SC_SUCCESS;
        return this;
    }

    public NewApiResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    public NewApiResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public static <T> NewApiResult<T> success(T data, String msg) {
        NewApiResult<T> result = new NewApiResult<>();
        result.setCodeSuccess().setMessage(msg).setData(data);
        return result;

    }

    /**
     * Builds a success reply with an empty message around the given data, which may be null.
     */
    public static <T> NewApiResult<T> success(T data) {
        return success(data, "");
    }
}
