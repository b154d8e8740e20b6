/*
 * Hooks invoked during crash catching: when catching starts and stops, before an exception is
 * handled, to report an exception that was or was not intercepted, and to clean up afterwards.
 * Each hook receives the catching handler; the thread and throwable may be null.
 */
package com.yy.mobile.crash;

public interface ICrashStrategy {
    void finishUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler);

    void onStartCatch(UncaughtExceptionHandler uncaughtExceptionHandler);

    void onStopCatch(UncaughtExceptionHandler uncaughtExceptionHandler);

    void preUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler);

    void reportInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler);

    void reportUnInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler);
}
