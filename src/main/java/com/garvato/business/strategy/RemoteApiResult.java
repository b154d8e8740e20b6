/*
 * Wraps the outcome of one remote call: either data or an error, together with the expected result
 * class and the id of the request it answers. Callers match a result with isOfType and
 * matchesRequest, then use isSuccess or throwIfFailed.
 */
package com.garvato.business.strategy;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;

public class RemoteApiResult<T> {
    public final T data;
    public final Class<T> type;
    public final Exception error;
    private final long requestId;

    private static final Exception PARSE_ERROR = new NullPointerException("数据解析异常");

    public RemoteApiResult(T data, @NonNull Class<T> target, long requestId) {
        super();
        this.data = data;
        this.type = target;
        this.error = null;
        this.requestId = requestId;
    }

    public RemoteApiResult(Exception error, @NonNull Class<T> target, long requestId) {
        super();
        this.data = null;
        this.type = target;
        this.error = error;
        this.requestId = requestId;
    }

    /**
     * Also needs data to be non-null, so a data result built with null counts as a failure.
     */
    public boolean isSuccess() {
        return this.error == null && this.data != null;
    }

    public void throwIfFailed() throws Exception {
        if (!isSuccess()) {
            if (this.error != null) {
                throw this.error;
            } else {
                // Reached when there is no error but data is null; the single shared
                // NullPointerException is thrown each time.
                throw PARSE_ERROR;
            }
        }
        MLog.debug("RemoteApiEvent", "throwException no need");
    }

    /**
     * Compares by identity, so only the exact class given at construction matches; a subclass or
     * superclass does not.
     */
    public boolean isOfType(Class type) {
        return type == this.type;
    }

    public boolean matchesRequest(long requestId) {
        if (this.requestId == requestId) {
            return true;
        } else {
            return false;
        }
    }
}
