/*
 * Database work that records its outcome in result.
 */
package com.garvato.common.db;

import com.garvato.common.core.CoreError;

public abstract class DbTask<TResult> {
    public DbResult<TResult> result;

    public DbResult getResult() {
        return result;
    }

    public abstract void execute() throws Exception;

    public abstract void onSuccess(TResult result);

    public abstract void onError(CoreError error);

    /**
     * A fresh Successful result is set before execute so the task can fill in data. Any throwable
     * replaces it with a Failed result in the Db domain, with code 1001 and the throwable's
     * message.
     */
    final void run() {
        try {
            result = new DbResult<>();
            execute();
        } catch (Throwable e) {
            result = new DbResult<>(DbResult.ResultCode.Failed,
                    null, new CoreError(CoreError.Domain.Db, 1001, e.getMessage(), e));
        }
    }
}
