/*
 * Logging front end that sends leveled messages either to an ILog registered at runtime or, when
 * none is registered, to Android logcat with the pid, thread id, sender and caller file and line
 * attached. Each public call first compares the shared static mLogLevel with its own threshold and
 * drops the message if the level is higher. Only info messages on the logcat path are also queued
 * to a single background thread that appends them to a file through LogToES. The stack helpers at
 * the end print or return stack frames, by default keeping only those that contain a shared
 * keyword.
 */
package com.bratevik.utils;

import android.util.Log;

import com.bratevik.report.ILog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class YLog {

    /**
     * Null until registerLogger runs; every public log method checks it to choose between the
     * external logger and the logcat path.
     */
    private static ILog mLogger = null;

    private static long LEN_128K = 131072, LEN_256K = 262144; // 256 Kbyte

    /**
     * Default keyword for the printThreadStacks overloads that take none; held in an
     * AtomicReference so a value set on one thread is seen by the others.
     */
    private static AtomicReference<String> mThreadStacksKeyword = new AtomicReference<String>(
            "com.duowan.mobile");
    /**
     * Created lazily by writeToLog on the first file write, and shut down and cleared by
     * registerLogger.
     */
    private static ExecutorService mSingleThreadPool;
    /**
     * Starts at 0, which is below every threshold, so all levels are emitted until setLogLevel
     * raises it.
     */
    private static int mLogLevel;

    /**
     * Returns a fixed string; nothing in this class reads it.
     */
    public static String getFeedBackLogString()  {
        return "FeedBackLogString";
    }

    /**
     * Thresholds compared with mLogLevel: a call is dropped when mLogLevel is above its threshold.
     * Warn and error compare against the literals 5 and 7 instead of these constants.
     */
    public static class LogOptions {
        public static final int LEVEL_VERBOSE = 1;
        public static final int LEVEL_DEBUG = 2;
        public static final int LEVEL_INFO = 3;
        public static final int LEVEL_WARN = 4;
        public static final int LEVEL_ERROR = 5;
    };

    /**
     * No range check, so any int is stored. Example: setLogLevel(LEVEL_WARN), which is 4, drops
     * verbose, debug and info but still emits warn and error.
     */
    public static void setLogLevel(int level) {
        mLogLevel = level;
    }

    // Redirects log output to an external logger; stops the local file-writing thread
    public static void registerLogger(Object logger) {
        mLogger = (ILog)logger;
        if (mSingleThreadPool != null) {
            mSingleThreadPool.shutdown();
            mSingleThreadPool = null;
        }
    }

    private static String msgForTextLog(int logLevel, Object sender,
            String filename, int lineNumber, String msg) {
        final StringBuilder stringBuilder = new StringBuilder();
        switch (logLevel) {
        case LogOptions.LEVEL_VERBOSE:
            stringBuilder.append("V/: ");
            break;
        case LogOptions.LEVEL_DEBUG:
            stringBuilder.append("D/: ");
            break;
        case LogOptions.LEVEL_INFO:
            stringBuilder.append("I/: ");
            break;
        case LogOptions.LEVEL_WARN:
            stringBuilder.append("W/: ");
            break;
        case LogOptions.LEVEL_ERROR:
            stringBuilder.append("E/: ");
            break;
        default:
            stringBuilder.append("I/: ");
            break;
        }

        stringBuilder.append(tag()).append(msg)
                .append("(P:").append(android.os.Process.myPid())
                .append(")").append("(T:").append(Thread.currentThread().getId())
                .append(")").append("(C:").append(objClassName(sender)).append(")")
                .append("at (").append(filename).append(":").append(lineNumber)
                .append(")");
        return stringBuilder.toString();
    }

    /**
     * Each write runs on one executor thread, so file appends stay in call order and the caller
     * never waits on disk I/O.
     */
    private static void writeToLog(final String logText) {
        if (mSingleThreadPool == null) {
            mSingleThreadPool = Executors.newSingleThreadExecutor();
        }
        mSingleThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                // Without external storage the text is dropped silently; write errors are only
                // reported to logcat under "YLogs", never thrown to the caller.
                if (BasicFileUtils.externalStorageExist()) {
                    try {
                        LogToES.writeLogToFile(LogToES.getLogFilePath(),
                                LogToES.getLogFileName(), logText);
                    } catch (Throwable e) {
                        Log.e("YLogs", "writeLogToFile fail, " + e);
                    }
                }
            }
        });
    }

    private static void logToFile(String logText) {
        writeToLog(logText);
    }

    /**
     * Writes the text, a newline and then the full stack trace of tr as a single file entry, so
     * the trace is not split from its message.
     */
    private static void logToFile(String logText, Throwable tr) {
        StringWriter strWr = new StringWriter();
        strWr.write(logText);
        strWr.write("\n");
        tr.printStackTrace(new PrintWriter(strWr));
        writeToLog(strWr.toString());
    }

    /**
     * Like msgForTextLog but with no message text; it names the calling method, because the
     * Throwable itself is passed to Log separately.
     */
    private static String msgForException(Object sender, String methodName,
            String filename, int lineNumber) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("E/: ").append(tag()).append(objClassName(sender));
        stringBuilder.append(" Exception occurs at ").append("(P:")
                .append(android.os.Process.myPid()).append(")")
                .append("(T:").append(Thread.currentThread().getId()).append(")")
                .append(" at ").append(methodName).append(" (").append(filename)
                .append(":").append(lineNumber).append(")");

        return stringBuilder.toString();
    }

    /**
     * Index 4 assumes exactly one public YLog method lies between this helper and the code being
     * logged. If another level of YLog calls is added in between, the reported frame shifts to a
     * YLog frame. The two helpers below use the same index.
     */
    private static String getCallerFilename() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    private static int getCallerLineNumber() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    private static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    /**
     * Null gives "", a String is used as it is, and any other object gives its simple class name;
     * this fills the "(C:...)" field.
     */
    private static String objClassName(Object sender) {
        if (sender == null) {
            return "";
        }
        return (sender instanceof String) ? (String) sender : sender.getClass()
                .getSimpleName();
    }

    /**
     * Tag handed to the external logger, e.g. "[YYSDK]:Net" for sender "Net"; the logcat path
     * always uses the bare "[YYSDK]" and carries the sender in the message.
     */
    private static String tag(Object sender) {
        if (sender == null) {
            return (tag());
        } else {
            return (tag() + ":" + ((sender instanceof String) ? (String) sender
                    : sender.getClass().getSimpleName()));
        }
    }

    private static String tag() {
        return "[YYSDK]";
    }

    public static void debug(Object sender, String fmtMsg,
            Object... fmtMsgParams) {
        // Debug runs only when mLogLevel is 2 or lower, that is LEVEL_DEBUG, LEVEL_VERBOSE or the
        // default 0.
        if (mLogLevel > LogOptions.LEVEL_DEBUG) {
            return;
        }

        // isDebuggable always returns true, so only the level check can suppress debug output.
        if (YLog.isDebuggable()) {
            try {
                if (mLogger != null) {
                    // Formatting happens inside the try, so a bad format string or mismatched
                    // arguments prints the stack trace and nothing is logged.
                    String msg = String.format(fmtMsg, fmtMsgParams);
                    mLogger.debug(tag(sender), msg);
                } else  {
                    String msg = String.format(fmtMsg, fmtMsgParams);
                    int lineNumber = getCallerLineNumber();
                    String msgText = msgForTextLog(LogOptions.LEVEL_DEBUG, sender, getCallerFilename(), lineNumber, msg);
                    Log.d(tag(), msgText);
                }
            } catch (IllegalFormatException ex) {
               ex.printStackTrace();
            }
        }
    }

    /**
     * Threshold 7 is above every LogOptions level, so error output is dropped only when the level
     * is set above 7.
     */
    public static void error(Object sender, String fmtMsg,
            Object... fmtMsgParams) {
        if (mLogLevel > 7) {
            return;
        }
        try {
            if (mLogger != null) {
                String msg = String.format(fmtMsg, fmtMsgParams);
                // A Throwable passed as the last argument is used both as a format argument and as
                // the attached exception. For example, error(this, "fail %s", e) formats e's
                // toString into the text and also attaches e's trace.
                if(fmtMsgParams.length>0 && fmtMsgParams[fmtMsgParams.length-1] instanceof Throwable){
                    mLogger.error(tag(sender), msg, (Throwable) fmtMsgParams[fmtMsgParams.length-1]);
                } else {
                    mLogger.error(tag(sender), msg);
                }
            } else  {
                String msg = String.format(fmtMsg, fmtMsgParams);
                int lineNumber = getCallerLineNumber();
                String msgText = msgForTextLog(LogOptions.LEVEL_ERROR, sender, getCallerFilename(), lineNumber, msg);
                if(fmtMsgParams.length>0 && fmtMsgParams[fmtMsgParams.length-1] instanceof Throwable){
                    Throwable tr = (Throwable) fmtMsgParams[fmtMsgParams.length-1];
                    Log.e(tag(), msgText, tr);
                } else {
                    Log.e(tag(), msgText);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void info(Object sender, String fmtMsg,
            Object... fmtMsgParams) {
        if (mLogLevel > LogOptions.LEVEL_INFO) {
            return;
        }
        try {
            if (mLogger != null) {
                String msg = String.format(fmtMsg, fmtMsgParams);
                mLogger.info(tag(sender), msg);
            } else  {
                String msg = String.format(fmtMsg, fmtMsgParams);
                int lineNumber = getCallerLineNumber();
                String msgText = msgForTextLog(LogOptions.LEVEL_INFO, sender, getCallerFilename(), lineNumber, msg);

                Log.i(tag(), msgText);

                // Info is the only level that also goes to the file, and only while no external
                // logger is registered, because registerLogger stops the file thread.
                logToFile(msgText);
            }
        } catch (IllegalFormatException ex) {
            ex.printStackTrace();
        }
    }

    public static void verbose(Object sender, String fmtMsg,
            Object... fmtMsgParams) {
        // Verbose runs only when mLogLevel is 1 or below, that is LEVEL_VERBOSE or the default 0.
        if (mLogLevel > LogOptions.LEVEL_VERBOSE) {
            return;
        }

        if (YLog.isDebuggable()) {
            try {
                if (mLogger != null) {
                    String msg = String.format(fmtMsg, fmtMsgParams);
                    mLogger.verbose(tag(sender), msg);
                } else {
                    String msg = String.format(fmtMsg, fmtMsgParams);
                    int lineNumber = getCallerLineNumber();
                    String msgText = msgForTextLog(LogOptions.LEVEL_VERBOSE, sender, getCallerFilename(), lineNumber, msg);

                    Log.v(tag(), msgText);
                }
            } catch (IllegalFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Threshold 5 equals LEVEL_ERROR, so warn stays enabled for every level from 0 to 5.
     */
    public static void warn(Object sender, String fmtMsg,
            Object... fmtMsgParams) {
        if (mLogLevel > 5) {
            return;
        }

        try {
            if (mLogger != null) {
                String msg = String.format(fmtMsg, fmtMsgParams);
                mLogger.warn(tag(sender), msg);
            } else  {
                String msg = String.format(fmtMsg, fmtMsgParams);
                int lineNumber = getCallerLineNumber();
                String msgText = msgForTextLog(LogOptions.LEVEL_WARN, sender, getCallerFilename(), lineNumber, msg);
                Log.w(tag(), msgText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The result starts with the frames of getStackTrace and of threadStack itself, followed by
     * the callers, one frame per line.
     */
    public static String threadStack() {
        StringWriter str = new StringWriter();
        PrintWriter s = new PrintWriter(str);
        final StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();

        for (StackTraceElement steElm : stackElements) {
            s.println(steElm.toString());
        }

        return str.toString();
    }

    public static void setLogFilePath(String logFilePath) {
        LogToES.setLogFilePath(logFilePath);
    }

    public static void printThreadStacks() {
        printThreadStacks(tag(), getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks(String tag) {
        printThreadStacks(tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks(String tag, String keyword) {
        printThreadStacks(tag, keyword, false, false);
    }

    /**
     * Frames are taken here, so the printed stack also contains this method's own frame and the
     * frames of any overload that called it.
     */
    public static void printThreadStacks(String tag, String keyword, boolean printAll, boolean asInfo) {
        printStackTraces(Thread.currentThread().getStackTrace(), tag, keyword, printAll, asInfo);
    }

    public static void printStackTraces(StackTraceElement[] stackElements, String tag) {
        printStackTraces(
                stackElements,
                tag,
                getThreadStacksKeyword(),
                false, false);
    }

    /**
     * A frame is printed when printAll is true, or when filter is non-empty and appears in the
     * frame's text; a null or empty filter with printAll false prints only the two separator
     * lines.
     */
    public static void printStackTraces(
            StackTraceElement[] stackElements,
            String tag,
            String filter,
            boolean printAll,
            boolean asInfo)
    {
        printLog(tag, "------------------------------------", asInfo);
        for (StackTraceElement steElm : stackElements) {
            String steInfo = steElm.toString();
            if (printAll || (!StringUtils.isNullOrEmpty(filter) && (steInfo.indexOf(filter)!=-1))) {
                printLog(tag, steInfo, asInfo);
            }
        }
        printLog(tag, "------------------------------------", asInfo);
    }

    /**
     * The tag is passed as the sender, so on the logcat path it appears in the "(C:...)" field
     * under the fixed "[YYSDK]" tag, and with an external logger it becomes "[YYSDK]:tag".
     */
    private static void printLog(String tag, String info, boolean asInfo)  {
        if (asInfo) {
            info(tag, info);
        } else {
            debug(tag, info);
        }
    }

    private static boolean isDebuggable() {
        return true;
    }

    /**
     * Captures what printStackTrace writes, which includes any "Caused by" sections, as a single
     * string.
     */
    public static String stackTraceOf(Throwable ex) {
        StringWriter strWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(strWriter);
        ex.printStackTrace(writer);
        return strWriter.toString();
    }

    public static String getThreadStacksKeyword() {
        return mThreadStacksKeyword.get();
    }

    public static void setThreadStacksKeyword(String threadStacksKeyword) {
        YLog.mThreadStacksKeyword.set(threadStacksKeyword);
    }




    /**
     * With an external logger the throwable goes through mLogger.error with an empty message,
     * since the debug method used here takes no Throwable.
     */
    public static void debug(Object sender, Throwable tr) {
        if (mLogLevel > LogOptions.LEVEL_DEBUG) {
            return;
        }

        if (YLog.isDebuggable()) {
            if (mLogger != null) {
                mLogger.error(tag(sender), "", tr);
            } else {
                int lineNumber = getCallerLineNumber();
                String filename = getCallerFilename();
                String msg = msgForException(sender, getCallerMethodName(), filename, lineNumber);
                Log.d(tag(), msg, tr);
            }
        }
    }

    public static void error(Object sender, Throwable tr) {
        if (mLogLevel > 7) {
            return;
        }

        if (mLogger != null) {
            mLogger.error(tag(sender), "", tr);
        } else {
            int lineNumber = getCallerLineNumber();
            String filename = getCallerFilename();
            // The caller's method name, file and line are read here so the message points at the
            // code that reported the exception.
            String msg = msgForException(sender, getCallerMethodName(), filename, lineNumber);
            Log.e(tag(), msg, tr);
        }
    }

    /**
     * Non-format overload: msg is logged as given, so a '%' in it needs no escaping.
     */
    public static void error(Object sender, String msg) {
        if (mLogLevel > 7) {
            return;
        }

        if (mLogger != null) {
            mLogger.error(tag(sender), msg);
        } else {
            int lineNumber = getCallerLineNumber();
            String msgText = msgForTextLog(LogOptions.LEVEL_ERROR, sender, getCallerFilename(), lineNumber, msg);
            Log.e(tag(), msgText);
        }
    }

    /**
     * Returns msg so a caller can log and reuse the text in one expression; it returns "" only
     * when the level filters the call out.
     */
    public static String debug(Object sender, String msg) {
        if (mLogLevel > LogOptions.LEVEL_DEBUG) {
            return "";
        }

        if (YLog.isDebuggable()) {
            if (mLogger != null) {
                mLogger.debug(tag(sender), msg);
            } else {
                int lineNumber = getCallerLineNumber();
                String msgText = msgForTextLog(LogOptions.LEVEL_DEBUG, sender, getCallerFilename(), lineNumber, msg);
                Log.d(tag(), msgText);
            }
        }
        return msg;
    }

    public static void info(Object sender, String msg) {
        if (mLogLevel > LogOptions.LEVEL_INFO) {
            return;
        }

        if (mLogger != null) {
            mLogger.info(tag(sender), msg);
        } else {
            int lineNumber = getCallerLineNumber();
            String msgText = msgForTextLog(LogOptions.LEVEL_INFO, sender, getCallerFilename(), lineNumber, msg);
            Log.i(tag(), msgText);
            // Same file copy as the formatted info overload, for the same reason.
            logToFile(msgText);
        }
    }

    public static void verbose(Object sender, String msg) {
        if (mLogLevel > LogOptions.LEVEL_VERBOSE) {
            return;
        }

        if (YLog.isDebuggable()) {
            if (mLogger != null) {
                mLogger.verbose(tag(sender), msg);
            } else {
                int lineNumber = getCallerLineNumber();
                String msgText = msgForTextLog(LogOptions.LEVEL_VERBOSE, sender, getCallerFilename(), lineNumber, msg);
                Log.v(tag(), msgText);
            }
        }
    }

    /**
     * Uses the same literal threshold of 5 as the formatted warn overload.
     */
    public static void warn(Object sender, String msg) {
        if (mLogLevel > 5) {
            return;
        }

        if (mLogger != null) {
            mLogger.warn(tag(sender), msg);
        } else {
            int lineNumber = getCallerLineNumber();
            String msgText = msgForTextLog(LogOptions.LEVEL_WARN, sender, getCallerFilename(), lineNumber, msg);
            Log.w(tag(), msgText);
        }
    }
}
