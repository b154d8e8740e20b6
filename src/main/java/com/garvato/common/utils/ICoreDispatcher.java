/*
 * Contract for deferred work: dispatching a named method call to a client class, or posting,
 * delaying and cancelling plain Runnables.
 */
package com.garvato.common.utils;

import com.garvato.common.core.CoreService;
import com.garvato.common.core.ICoreClient;

public interface ICoreDispatcher extends CoreService {
    void dispatch(Class<? extends ICoreClient> classz, String methodName, Object... args);

    /**
     * delayMillis comes first here but last in postDelayed, and it is an int here but a long
     * there.
     */
    void dispatchDelayed(int delayMillis, Class<? extends ICoreClient> classz, String methodName, Object... args);

    void cancel(Runnable runnable);

    void postDelayed(Runnable r, long delayMillis);

    void post(Runnable r);
}
