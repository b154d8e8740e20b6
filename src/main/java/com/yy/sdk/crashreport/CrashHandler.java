package com.yy.sdk.crashreport;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.UUID;

/**
 * The crash report SDK's uncaught-exception handler: writes a crash report to the report folder,
 * then hands the crash to the handler that was set before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static volatile CrashHandler sInstance;
    /** Set while a crash is being reported, so a crash inside the report is not reported again. */
    private static boolean sIsRepeat = false;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    /** The installed handler, or null before init. */
    public static CrashHandler instance() {
        return sInstance;
    }

    /** Installs the handler as the default one, once. */
    public static synchronized CrashHandler init() {
        if (sInstance == null) {
            CrashHandler handler = new CrashHandler();
            handler.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
            sInstance = handler;
        }
        return sInstance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (!sIsRepeat) {
            sIsRepeat = true;
            reportJavaException(throwable);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    private void reportJavaException(Throwable throwable) {
        CatonReportFactory.onCrash(throwable);
        String crashId = UUID.randomUUID().toString();
        File file = new File(CatonReportFactory.getReportDirectory(), crashId + ".crash");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println(CatonReportFactory.buildNyyData(crashId, "CRASH", System.currentTimeMillis(),
                    String.valueOf(throwable), 0));
            writer.println(ActivityHistory.INSTANCE.getHistory());
            if (throwable != null) {
                throwable.printStackTrace(writer);
            }
        } catch (Exception e) {
            CrashLog.error("CrashHandler", "write crash report failed", e);
        }
    }
}
