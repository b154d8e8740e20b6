/*
 * Outcome of a DbTask: a fixed result code plus mutable data and error.
 */
package com.garvato.common.db;

import com.garvato.common.core.CoreError;

public class DbResult<T> {
    public final ResultCode resultCode;
    public T data;
    public CoreError error;

    /**
     * Defaults to Successful with no data and no error.
     */
    public DbResult() {
        this(ResultCode.Successful, null, null);
    }

    public DbResult(ResultCode resultCode, T t, CoreError err) {
        this.resultCode = resultCode;
        this.data = t;
        this.error = err;
    }

    enum ResultCode {
        Successful,
        Failed
    }
}
