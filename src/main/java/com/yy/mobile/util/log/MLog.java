/*
 * Logs through KLog on one background thread, so logging callers only queue work, except flush(),
 * which blocks. Each logging call builds its tag on the caller's thread as "<thread id>-<name>"
 * before queueing, and the single-thread executor keeps entries in submission order. Flushing and
 * the log file and path queries go to Logger.getLogService().
 */
package com.yy.mobile.util.log;

import com.yy.mobile.middleware.Logger;
import com.yy.mobile.util.FP;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.athena.klog.api.KLog;

public class MLog {

    /**
     * Runs tasks one at a time in order, so a flush submitted after log calls runs after them.
     */
    public static final ExecutorService mLogExecutors = Executors.newSingleThreadExecutor();

    public static void debug(final Object obj, final String format, final Object... data) {
        // The tag is computed here rather than inside the lambda because the thread id must be the
        // caller's, not the executor's.
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.debug(tag, format, data));
    }

    public static void info(final Object obj, final String format, final Object... data) {
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.info(tag, format, data));
    }

    public static void verbose(final Object obj, final String format, final Object... data) {
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.verbose(tag, format, data));
    }

    public static void warn(final Object obj, final String format, final Object... data) {
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.warn(tag, format, data));
    }

    public static void error(final Object obj, final String format, final Object... data) {
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.error(tag, format, data));
    }

    /**
     * Java picks this overload whenever the third argument is a Throwable, as in JsonParser's
     * calls.
     */
    public static void error(final Object obj, final String format, final Throwable t, final Object... data) {
        final String tag = tag(obj);
        mLogExecutors.submit(() -> KLog.error(tag, format, t, data));
    }

    public static void error(final Object obj, Throwable t) {
        final String tag = tag(obj);
        // Passes an empty format and no arguments, so only the tag and t are supplied.
        mLogExecutors.submit(() -> KLog.error(tag, "", t, new Object[0]));
    }

    public static void flush() {
        try {
            // get() blocks the caller until the queued flush has run, which also means every
            // earlier queued log call has reached KLog first.
            mLogExecutors.submit(() -> Logger.getLogService().flush()).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // The flush's own failure is unwrapped from ExecutionException and logged directly,
            // without going through the queue.
            KLog.error("MLog", "flush failed", e.getCause(), new Object[0]);
        }
    }

    public static void flush(final kotlin.jvm.functions.Function0 callback) {
        // Does not block; callback runs once the log service reports the flush done, on whatever
        // thread it uses.
        mLogExecutors.submit(() -> Logger.getLogService().flush(result -> callback.invoke()));
    }

    private static String tag(Object obj) {
        Thread t = Thread.currentThread();
        // Example: thread id 12 with obj "JsonParser" gives "12-JsonParser"; any other obj uses
        // its class's simple name, so obj must not be null.
        return t.getId() + "-" + (obj instanceof String ? (String) obj : obj.getClass().getSimpleName());
    }

    public static File[] getLogFiles() {
        return Logger.getLogService().fileLogList();
    }

    public static <T, V> int getLogMapSize(Map<T, V> objectMap) {
        if (FP.empty(objectMap)) {
            return 0;
        } else {
            return objectMap.size();
        }
    }

    public static <T> int getLogCollectionSize(Collection<T> objectCollect) {
        if (FP.empty(objectCollect)) {
            return 0;
        } else {
            return objectCollect.size();
        }
    }

    public static String getLogPath() {
        return Logger.getLogService().catalog();
    }

}
