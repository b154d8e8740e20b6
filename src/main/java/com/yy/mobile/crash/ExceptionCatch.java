package com.yy.mobile.crash;

import com.yy.mobile.crash.model.FilterBean;
import com.yy.mobile.util.log.MLog;

/**
 * Catching crashes: startCatch installs an UncaughtExceptionHandler built from the builder, whose
 * interceptors decide which crashes are caught instead of ending the app. The filter that matched
 * a crash is kept for the crashing thread while the crash is handled.
 */
public class ExceptionCatch {

    private static final String TAG = "ExceptionCatch";

    private static final ExceptionCatch INSTANCE = new ExceptionCatch();

    private static final ThreadLocal<FilterBean> sFilterLocal = new ThreadLocal<>();

    private volatile UncaughtExceptionHandler mHandler;
    private volatile ExceptionCatchBuilder mBuilder;

    public static ExceptionCatch getInstance() {
        return INSTANCE;
    }

    public static void setFilterLocal(FilterBean filter) {
        sFilterLocal.set(filter);
    }

    public static FilterBean getFilterLocal() {
        return sFilterLocal.get();
    }

    public static void clearFilterLocal() {
        sFilterLocal.remove();
    }

    /** Installs the handler of the builder; a handler already installed is stopped first. */
    public synchronized void startCatch(ExceptionCatchBuilder builder) {
        if (mHandler != null) {
            mHandler.stopCatch();
        }
        mBuilder = builder;
        mHandler = new UncaughtExceptionHandler(builder);
        mHandler.startCatch();
        MLog.info(TAG, "startCatch");
    }

    public synchronized void stopCatch() {
        if (mHandler != null) {
            mHandler.stopCatch();
            MLog.info(TAG, "stopCatch");
        }
    }

    /** The installed handler; null before startCatch. */
    public UncaughtExceptionHandler getUncaughtExceptionHandler() {
        return mHandler;
    }

    /** Whether the handler is the one the system calls now. */
    public boolean isRealIntercept() {
        return mHandler != null && mHandler.isRealIntercept();
    }

    /** Whether crashes in activity lifecycle methods are caught too (from the configuration). */
    public boolean isCatchActivityLife() {
        ExceptionCatchBuilder builder = mBuilder;
        return builder != null && builder.getCatchConfig() != null && builder.getCatchConfig().isCatchActivityLife();
    }
}
