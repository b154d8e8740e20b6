package com.yy.mobile.crash.intercept;

import com.yy.mobile.util.log.MLog;

import java.util.concurrent.TimeoutException;

/**
 * Catches the system's finalizer watchdog timeouts ("... timed out after 10 seconds" on the
 * FinalizerWatchdogDaemon thread), which come from slow finalize methods, not from the app's
 * logic.
 */
public class FinalizerInterceptor implements Interceptor {

    public static final String TAG = "ExceptionCatch";

    @Override
    public boolean intercept(Interceptor chain) throws Exception {
        MLog.info(TAG, "FinalizerInterceptor intercept");
        if (!(chain instanceof RealInterceptor)) {
            return false;
        }
        RealInterceptor realChain = (RealInterceptor) chain;
        Thread thread = realChain.getThread();
        if (realChain.getThrowable() instanceof TimeoutException && thread != null
                && "FinalizerWatchdogDaemon".equals(thread.getName())) {
            return true;
        }
        return realChain.intercept(chain);
    }
}
