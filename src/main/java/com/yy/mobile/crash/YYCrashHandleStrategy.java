/*
 * Routes intercepted crashes into the CrashHandler crash-report SDK by reflection while
 * controlling that SDK's own default-handler field. On report it saves the SDK's mDefaultHandler
 * once and points it at the catching handler. It then invokes the private reportJavaException,
 * clears the sIsRepeat flag and resets the CatonReportFactory config. finishUncaughtException and
 * onStopCatch write the saved handler back, so the SDK's target is replaced only while a crash is
 * handled. The reflection exceptions these methods expect are caught and logged or printed rather
 * than rethrown.
 */
package com.yy.mobile.crash;

import android.content.Context;

import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.CatonReportFactory;
import com.yy.sdk.crashreport.CrashHandler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

public class YYCrashHandleStrategy implements ICrashStrategy {
    private static final String TAG = "ExceptionCatch";
    private WeakReference<Context> mContext;
    /**
     * SDK's mDefaultHandler value captured on the first read; later reads never overwrite it, so
     * it keeps the SDK's own handler and not the catching handler written during reporting.
     */
    private Object mYYDefaultHandler;

    public YYCrashHandleStrategy(Context context) {
        this.mContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * If no report has run yet, the field is read and written back unchanged, which captures its
     * current value for later restores.
     */
    public void finishUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
        CrashHandler instance = CrashHandler.instance();
        try {
            if (instance != null) {
                // Restore the crash SDK's own default handler
                Field declaredField = instance.getClass().getDeclaredField("mDefaultHandler");
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    if (this.mYYDefaultHandler == null) {
                        this.mYYDefaultHandler = declaredField.get(instance);
                    }
                    declaredField.set(instance, this.mYYDefaultHandler);
                    MLog.info(TAG, "YYCrashHandleStrategy finishUncaughtException mYYDefaultHandler handle class:%s", this.mYYDefaultHandler);
                }
            } else {
                MLog.info(TAG, "yy CrashHandler.instance() is null");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
    }

    public void onStartCatch(UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    /**
     * Does nothing until a handler has been captured; the saved reference is kept, so a later
     * report or finish reuses it.
     */
    public void onStopCatch(UncaughtExceptionHandler uncaughtExceptionHandler) {
        if (this.mYYDefaultHandler != null) {
            try {
                CrashHandler instance = CrashHandler.instance();
                if (instance != null) {
                    Field declaredField = instance.getClass().getDeclaredField("mDefaultHandler");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        declaredField.set(instance, this.mYYDefaultHandler);
                        MLog.info(TAG, "onStopCatch crash handle class:%s", Thread.getDefaultUncaughtExceptionHandler());
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
        }
    }

    public void preUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    public void reportInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
        MLog.info(TAG, "yy crash report");
        CrashHandler instance = CrashHandler.instance();
        // Runs even when the throwable is null or the SDK instance is absent.
        CatonReportFactory.onCrash(th);
        if (th != null && instance != null) {
            try {
                // Report through the crash SDK while routing its default handler back to ours
                Method declaredMethod = instance.getClass().getDeclaredMethod("reportJavaException", new Class[]{Throwable.class});
                declaredMethod.setAccessible(true);
                Field declaredField = instance.getClass().getDeclaredField("mDefaultHandler");
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    if (this.mYYDefaultHandler == null) {
                        this.mYYDefaultHandler = declaredField.get(instance);
                    }
                    MLog.info(TAG, "reportInterceptExceptionLog mYYDefaultHandler handle class:%s", this.mYYDefaultHandler);
                    // The catching handler stays in this field until finishUncaughtException or
                    // onStopCatch writes the saved handler back.
                    declaredField.set(instance, uncaughtExceptionHandler);
                }
                if (declaredMethod != null) {
                    // An exception thrown by the SDK method lands in the catch below and is only
                    // logged, so a failed report does not stop interception.
                    declaredMethod.invoke(instance, new Object[]{th});
                }
                // Clear the repeat flag so later crashes are reported again
                Field declaredField2 = instance.getClass().getDeclaredField("sIsRepeat");
                if (declaredField2 != null) {
                    declaredField2.setAccessible(true);
                    declaredField2.set(instance, Boolean.valueOf(false));
                }
                // Fresh random id used only in the log line below.
                String uuid = UUID.randomUUID().toString();
                // Skipped once the weakly held context has been garbage collected.
                if (this.mContext.get() != null) {
                    CatonReportFactory.resetConfig(this.mContext.get(), "YOUR_APP_ID", "official");
                    MLog.info(TAG, "yy crash sdk reset config");
                }
                MLog.info(TAG, "invoke yy crash sdk report nextCrashId:%s,%s", uuid, Thread.currentThread().getName());
                MLog.info(TAG, "crash handle class:%s", Thread.getDefaultUncaughtExceptionHandler());
            } catch (Exception e) {
                MLog.error(TAG, "invoke  yy crash sdk report fail:", e, new Object[0]);
            }
        }
    }

    public void reportUnInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
    }
}
