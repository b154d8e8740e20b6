/*
 * Static logging facade: each level method compares the static logLevel against its own threshold,
 * then either passes a tag and message to an installed ILog or, when none is set, builds a
 * decorated line and writes it to Android's Log. The decorated line carries the process id, the
 * thread id, the source name and the caller's file and line. Info lines on that local path are
 * also queued on a lazily created single-thread executor. Format-taking variants run String.format
 * and print format errors instead of throwing them. The short and overloaded methods near the end
 * only forward.
 */
package com.duowan.mobile.utils;

import android.util.Log;

import com.bratevik.report.ILog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class YYSdkLogger {
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    /**
     * Threshold checked by every level method; Java starts it at zero, and at zero every check
     * here passes.
     */
    private static int logLevel;
    private static AtomicReference<String> packagePrefix = new AtomicReference<String>("com.duowan.mobile");
    /**
     * Created by the first persisted info line and dropped by setLogger; being single-threaded,
     * queued writes run one at a time in submission order.
     */
    private static ExecutorService writerExecutor;
    private static ILog logger;

    /**
     * The argument must implement ILog, otherwise the cast throws ClassCastException. shutdown
     * lets already queued writes finish, and nulling the field means a later local-path info line
     * builds a fresh executor.
     */
    public static void setLogger(Object l) {
        logger = (ILog) l;
        if (writerExecutor != null) {
            writerExecutor.shutdown();
            writerExecutor = null;
        }
    }

    private static boolean isLoggable() {
        return true;
    }

    /**
     * Returns the message so the call can sit inside an expression; a filtered call returns an
     * empty string instead.
     */
    public static String debug(Object source, String msg) {
        if (YYSdkLogger.logLevel > 1)
            return "";

        if (!isLoggable())
            return msg;

        if (logger == null) {
            int line = getCallerLineNumber();
            String fileName = getCallerFileName();
            final String log = buildLogMessage(YYSdkLogger.DEBUG, source, fileName, line, msg);
            Log.d(getTag(), log);
        } else {
            // The ILog path gets only the tag and raw message; caller location, pid and thread id
            // are added only on the local path.
            logger.debug(buildTag(source), msg);
        }

        return msg;
    }

    public static void logInfo(Object source, String format, Object... args) {
        if (YYSdkLogger.logLevel > 3)
            return;

        try {
            if (logger == null) {
                String msg = String.format(format, args);
                int line = getCallerLineNumber();
                String fileName = getCallerFileName();
                final String log = buildLogMessage(YYSdkLogger.INFO, source, fileName, line, msg);
                Log.i(getTag(), log);
                // Only info lines built locally are persisted; the ILog path and every other level
                // skip this.
                persistLog(log);
            } else {
                String msg = String.format(format, args);
                logger.info(buildTag(source), msg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void logWarn(Object source, String format, Object... args) {
        // Also catches every Exception rather than only format errors, so a failure while building
        // the line is printed rather than thrown.
        if (logLevel > 5)
            return;

        try {
            if (logger == null) {
                String msg = String.format(format, args);
                int line = getCallerLineNumber();
                String fileName = getCallerFileName();
                final String log = buildLogMessage(WARN, source, fileName, line, msg);
                Log.w(getTag(), log);
            } else {
                String msg = String.format(format, args);
                logger.warn(buildTag(source), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logVerbose(Object source, String format, Object... args) {
        if (logLevel > 0)
            return;

        if (!isLoggable())
            return;

        try {
            if (logger == null) {
                String msg = String.format(format, args);
                int line = getCallerLineNumber();
                String fileName = getCallerFileName();
                final String log = buildLogMessage(VERBOSE, source, fileName, line, msg);
                Log.v(getTag(), log);
            } else {
                String msg = String.format(format, args);
                logger.verbose(buildTag(source), msg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(Object source, String format, Object... args) {
        if (logLevel > 1)
            return;

        if (!isLoggable())
            return;

        try {
            if (logger == null) {
                String msg = String.format(format, args);
                int line = getCallerLineNumber();
                String fileName = getCallerFileName();
                final String log = buildLogMessage(DEBUG, source, fileName, line, msg);
                Log.d(getTag(), log);
            } else {
                String msg = String.format(format, args);
                logger.debug(buildTag(source), msg);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
    }

    public static void logError(Object source, String format, Object... args) {
        if (YYSdkLogger.logLevel > 7)
            return;

        try {
            if (logger == null) {
                String msg = String.format(format, args);
                int line = getCallerLineNumber();
                String fileName = getCallerFileName();
                final String log = buildLogMessage(YYSdkLogger.ERROR, source, fileName, line, msg);

                // A trailing Throwable is used twice: for example, logError(src, "failed %s", ex)
                // formats to "failed " plus ex.toString() and also attaches ex's stack trace.
                if (args.length > 0 && args[args.length - 1] instanceof Throwable)
                    Log.e(getTag(), log, (Throwable) args[args.length - 1]);
                else
                    Log.e(getTag(), log);
            } else {
                String msg = String.format(format, args);
                if (args.length > 0 && args[args.length - 1] instanceof Throwable)
                    logger.error(buildTag(source), msg, (Throwable) args[args.length - 1]);
                else
                    logger.error(buildTag(source), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message built here has no exception text; Log.e appends the throwable's trace, and the
     * ILog path sends an empty message with the throwable.
     */
    public static void logException(Object source, Throwable ex) {
        if (YYSdkLogger.logLevel > 7)
            return;

        if (logger == null) {
            int line = getCallerLineNumber();
            String fileName = getCallerFileName();
            String methodName = getCallerMethodName();
            final String message = buildExceptionMessage(source, methodName, fileName, line);
            Log.e(getTag(), message, ex);
        } else {
            logger.error(buildTag(source), "", ex);
        }
    }

    public static String getStackTraceString(Throwable tr)
    {
        // Prints the full trace, including causes, into a buffer; a null tr throws
        // NullPointerException.
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    private static String buildExceptionMessage(Object source, String methodName, String fileName, int line) {
        StringBuilder m = new StringBuilder();
        m.append("E/: ").append(getTag())
                .append(getSourceName(source))
                .append(" Exception occurs at ").append("(P:").append(android.os.Process.myPid()).append(")")
                .append("(T:").append(Thread.currentThread().getId()).append(") at ")
                .append(methodName).append(" (").append(fileName).append(":").append(line).append(")");

        return m.toString();
    }

    private static String buildLogMessage(int type, Object source, String fileName, int line, String msg) {
        StringBuilder m = new StringBuilder();

        switch (type) {
            case VERBOSE:
                m.append("V/: ");
                break;
            case DEBUG:
                m.append("D/: ");
                break;
            case INFO:
                m.append("I/: ");
                break;
            case WARN:
                m.append("W/: ");
                break;
            case ERROR:
                m.append("E/: ");
                break;
            default:
                m.append("I/: ");
        }

        m.append(getTag())
                .append(msg)
                .append("(P:").append(android.os.Process.myPid()).append(")")
                .append("(T:").append(Thread.currentThread().getId()).append(")")
                .append("(C:").append(getSourceName(source)).append(")")
                .append("at (").append(fileName).append(":")
                .append(line).append(")");

        return m.toString();
    }

    private static String getTag() {
        return "[YYSDK]";
    }

    /**
     * "Net" gives "[YYSDK]:Net", an object of class Foo gives "[YYSDK]:Foo", and null gives just
     * "[YYSDK]".
     */
    private static String buildTag(Object source) {
        return source == null ? getTag() : getTag() + ":"
                + (source instanceof String ? (String) source : source.getClass().getSimpleName());
    }

    /**
     * Unlike buildTag this does not handle null: getClass on null throws NullPointerException, so
     * the local path needs a non-null source.
     */
    private static String getSourceName(Object source) {
        return source instanceof String ? (String) source : source.getClass().getSimpleName();
    }

    /**
     * Reads a fixed frame of the current thread's stack. The offset assumes a set number of calls
     * between the logging call site and here, so adding or removing a forwarding layer changes
     * which frame's line, file or method name is reported.
     */
    private static int getCallerLineNumber() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    private static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    private static String getCallerFileName() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static void warn(Object source, String msg) {
        if (YYSdkLogger.logLevel > 5)
            return;

        if (logger == null) {
            int line = getCallerLineNumber();
            String fileName = getCallerFileName();
            final String log = buildLogMessage(YYSdkLogger.WARN, source, fileName, line, msg);
            Log.w(getTag(), log);
        } else {
            logger.warn(buildTag(source), msg);
        }
    }

    public static void info(Object source, String msg) {
        if (logLevel > 3)
            return;

        if (logger == null) {
            int line = getCallerLineNumber();
            String fileName = getCallerFileName();
            final String log = buildLogMessage(INFO, source, fileName, line, msg);
            Log.i(getTag(), log);
            persistLog(log);
        } else {
            logger.info(buildTag(source), msg);
        }
    }

    private static void persistLog(String log) {
        appendToFile(log);
    }

    /**
     * The null check and creation are not synchronised.
     */
    private static void appendToFile(String log) {
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }

        // The write runs on the executor thread, so the caller does not wait for it.
        writerExecutor.execute(new LogWriteTask(log));
    }

    public static void error(Object source, String msg) {
        if (YYSdkLogger.logLevel > 7)
            return;

        if (logger == null) {
            int line = getCallerLineNumber();
            String fileName = getCallerFileName();
            final String log = buildLogMessage(YYSdkLogger.ERROR, source, fileName, line, msg);
            Log.e(getTag(), log);
        } else {
            logger.error(buildTag(source), msg);
        }
    }

    /**
     * Each forwarder here adds one stack frame between the caller and the fixed-index lookup.
     */
    public static void info(Object source, String format, Object... args) {
        logInfo(source, format, args);
    }

    public static void error(Object source, String format, Object... args) {
        logError(source, format, args);
    }

    public static void debug(Object source, String format, Object... args) {
        logDebug(source, format, args);
    }

    public static void warn(Object source, String format, Object... args) {
        logWarn(source, format, args);
    }

    public static void verbose(Object source, String format, Object... args) {
        logVerbose(source, format, args);
    }

    /**
     * i and e forward to the plain-message overloads, so their text is never passed through
     * String.format.
     */
    public static void i(Object source, String msg) {
        info(source, msg);
    }

    public static void e(Object source, String msg) {
        error(source, msg);
    }

    /**
     * msg is used as a format string with cause as its only argument, so a stray '%' can make
     * formatting fail; logError catches and prints that. The cause is also attached as the
     * throwable.
     */
    public static void errorWithCause(Object source, String msg, Throwable cause) {
        logError(source, msg, cause);
    }
}
