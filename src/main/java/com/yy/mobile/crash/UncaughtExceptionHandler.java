/*
 * Default uncaught exception handler that lets a chain of interceptors decide whether a crash is
 * swallowed. On an exception it first checks that an instance of this class is still the default
 * handler. If not, or if no interceptor claims the crash, it reports through the strategy proxy,
 * cleans up and hands the exception to the handler that was default at construction. When a crash
 * is intercepted it may switch strategy from the filter, reports, may ask the listener to restart,
 * reinstalls itself and, on the main thread, re-enters the looper so the app keeps running.
 * Construction installs the handler at once.
 */
package com.yy.mobile.crash;

import android.os.Looper;
import android.text.TextUtils;

import com.yy.mobile.crash.intercept.RealInterceptor;
import com.yy.mobile.crash.model.FilterBean;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

public final class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "ExceptionCatch";
    private final ExceptionCatchBuilder mExceptionCatchBuilder;
    private CrashStrategyProxy mCrashStrategyProxy;
    private IRestartAppListener mIRestartAppListener;
    private final Thread.UncaughtExceptionHandler mOriginalHandler;

    public UncaughtExceptionHandler(ExceptionCatchBuilder exceptionCatchBuilder) {
        this.mExceptionCatchBuilder = exceptionCatchBuilder;
        // Captured before this installs itself, so it is the fallback; it must be non-null because
        // its class is logged and it is called directly.
        this.mOriginalHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A null builder leaves proxy and listener null; intercept() then returns false and every
        // crash is passed to the original handler.
        if (this.mExceptionCatchBuilder != null) {
            this.mCrashStrategyProxy = new CrashStrategyProxy(this.mExceptionCatchBuilder.getContext(), this.mExceptionCatchBuilder.getCatchConfig());
            this.mIRestartAppListener = this.mExceptionCatchBuilder.getIRestartAppListener();
        }
        MLog.info(TAG, "original uncaught exception handle class:" + this.mOriginalHandler.getClass());
        setUncaughtHandleSelf();
    }

    private void checkCrashStrategy() {
        FilterBean filterLocal = ExceptionCatch.getFilterLocal();
        MLog.info(TAG, "checkCrashStrategy :%s", JsonParser.toJson(filterLocal));
        // Acts only when the filter names a strategy other than the current strategy's simple
        // class name. For example, a filter of "YYCrashHandleStrategy" while the proxy holds
        // GameVoiceCrashStrategy swaps in the YY strategy. Any name matching neither case falls
        // through to GameVoiceCrashStrategy.
        if (filterLocal != null && !TextUtils.isEmpty(filterLocal.getUploadLogStrategy()) && !filterLocal.getUploadLogStrategy().equals(this.mCrashStrategyProxy.getCrashStrategy().getClass().getSimpleName())) {
            int strategyIndex = -1;
            String uploadLogStrategy = filterLocal.getUploadLogStrategy();
            int hashCode = uploadLogStrategy.hashCode();
            // The hash comparison only pre-selects a case; equals() confirms the exact name.
            if (hashCode != -397967398) {
                if (hashCode == 85767682) {
                    if (uploadLogStrategy.equals("YYCrashHandleStrategy")) {
                        strategyIndex = 1;
                    }
                }
            } else if (uploadLogStrategy.equals("GameVoiceCrashStrategy")) {
                strategyIndex = 0;
            }
            if (strategyIndex == 1) {
                if (this.mCrashStrategyProxy != null) {
                    // Lets the outgoing strategy clean up, with null thread and throwable, before
                    // it is replaced.
                    this.mCrashStrategyProxy.finishUncaughtException(null, null, this);
                }
                this.mCrashStrategyProxy.setCrashStrategy(new YYCrashHandleStrategy(this.mExceptionCatchBuilder.getContext()));
                MLog.info(TAG, "checkCrashStrategy YYCrashHandleStrategy");
                return;
            }
            if (this.mCrashStrategyProxy != null) {
                this.mCrashStrategyProxy.finishUncaughtException(null, null, this);
            }
            this.mCrashStrategyProxy.setCrashStrategy(new GameVoiceCrashStrategy(this.mExceptionCatchBuilder.getContext()));
            MLog.info(TAG, "checkCrashStrategy GameVoiceCrashStrategy");
        }
    }

    /**
     * A filter asking for restart takes priority over the builder's config. If neither asks,
     * nothing happens; without a listener the request is only logged.
     */
    private void checkIfNeedRestartApp() {
        FilterBean filterLocal = ExceptionCatch.getFilterLocal();
        MLog.info(TAG, "checkIfNeedRestartApp :%s", JsonParser.toJson(filterLocal));
        if (filterLocal != null && filterLocal.isRestartApp()) {
            MLog.info(TAG, "checkIfNeedRestartApp restartApp by filter");
            if (this.mIRestartAppListener != null) {
                this.mIRestartAppListener.onRestartApp(filterLocal);
            }
        } else if (this.mExceptionCatchBuilder != null && this.mExceptionCatchBuilder.getCatchConfig() != null && this.mExceptionCatchBuilder.getCatchConfig().isRestartApp()) {
            MLog.info(TAG, "checkIfNeedRestartApp restartApp");
            if (this.mIRestartAppListener != null) {
                this.mIRestartAppListener.onRestartApp(this.mExceptionCatchBuilder.getCatchConfig());
            }
        }
    }

    private void preUncaughtException(Thread thread, Throwable th) {
        MLog.info(TAG, "preUncaughtException.");
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.preUncaughtException(thread, th, this);
        }
    }

    private void reportInterceptExceptionLog(Thread thread, Throwable th) {
        MLog.info(TAG, "reportInterceptExceptionLog.");
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.reportInterceptExceptionLog(thread, th, this);
        }
    }

    private void reportUnInterceptExceptionLog(Thread thread, Throwable th) {
        MLog.info(TAG, "reportUnInterceptExceptionLog.");
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.reportUnInterceptExceptionLog(thread, th, this);
        }
    }

    /**
     * When z is true this handler is reinstalled as default first. The proxy then finishes and
     * resets its strategy, and the filter is cleared in every case.
     */
    public void finishUncaughtException(Thread thread, Throwable th, boolean z) {
        if (z) {
            setUncaughtHandleSelf();
        }
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.finishUncaughtException(thread, th, this);
            this.mCrashStrategyProxy.resetCrashStrategy();
        }
        ExceptionCatch.clearFilterLocal();
    }

    public Thread.UncaughtExceptionHandler getOriginalHandler() {
        return this.mOriginalHandler;
    }

    /**
     * Starts the chain at index 0 over the builder's interceptors. Any Exception from the chain is
     * logged and counts as not intercepted, so the crash then reaches the original handler.
     */
    public boolean intercept(Thread thread, Throwable th) {
        if (this.mExceptionCatchBuilder == null) {
            return false;
        }
        try {
            RealInterceptor realInterceptor = new RealInterceptor(0, null, this.mExceptionCatchBuilder.getInterceptors(), thread, th);
            if (realInterceptor.intercept(realInterceptor)) {
                MLog.info(TAG, "intercept true");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.info(TAG, "intercept err:%s", e);
        }
        return false;
    }

    /**
     * True for any instance of this class as default, not only this one.
     */
    public boolean isRealIntercept() {
        MLog.info(TAG, "isRealIntercept handle class:%s", Thread.getDefaultUncaughtExceptionHandler());
        return Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandler;
    }

    public void resetOriginalUncaughtHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.mOriginalHandler);
        MLog.info(TAG, "resetOriginalUncaughtHandler Thread.getDefaultUncaughtExceptionHandler() class:" + this.mOriginalHandler.getClass());
    }

    /**
     * No-op if any instance of this class is already default, so a second handler never wraps the
     * first.
     */
    public void setUncaughtHandleSelf() {
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandler) {
            MLog.info(TAG, "already setUncaughtHandleSelf.");
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        MLog.info(TAG, "setUncaughtHandleSelf.");
    }

    public void startCatch() {
        setUncaughtHandleSelf();
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.onStartCatch(this);
        }
    }

    /**
     * Restores the original only while an instance of this class is default, so a handler
     * installed later by other code stays in place.
     */
    public void stopCatch() {
        if (isRealIntercept()) {
            resetOriginalUncaughtHandler();
        }
        if (this.mCrashStrategyProxy != null) {
            this.mCrashStrategyProxy.onStopCatch(this);
        }
    }

    public void uncaughtException(Thread thread, Throwable th) {
        MLog.error(TAG, "uncaughtException err:", th, new Object[0]);
        // This was called although another handler is now the default, so the crash is not
        // intercepted: it is reported, cleaned up and passed on.
        if (!isRealIntercept()) {
            reportUnInterceptExceptionLog(thread, th);
            finishUncaughtException(thread, th, false);
            this.mOriginalHandler.uncaughtException(thread, th);
            return;
        }
        preUncaughtException(thread, th);
        // Cleared before interception, so the strategy and restart checks below see only a filter
        // set while this crash was being intercepted.
        ExceptionCatch.clearFilterLocal();
        if (intercept(thread, th)) {
            // Order matters here: the strategy is chosen before reporting, and the restart check
            // reads the filter before finishUncaughtException clears it.
            checkCrashStrategy();
            MLog.info(TAG, "start intercept");
            reportInterceptExceptionLog(thread, th);
            checkIfNeedRestartApp();
            finishUncaughtException(thread, th, true);
            try {
                // Keep the main thread alive after an intercepted crash
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // On the main thread this nested loop resumes message handling for the crashed
                    // thread; on any other thread the method just returns and that thread ends.
                    Looper.loop();
                }
            } catch (Throwable th2) {
                MLog.info(TAG, "loop err:%s", th2);
                // A crash inside the nested loop goes through the same handling again, attributed
                // to the current thread.
                uncaughtException(Thread.currentThread(), th2);
            }
        } else {
            reportUnInterceptExceptionLog(thread, th);
            finishUncaughtException(thread, th, false);
            MLog.info(TAG, "call default handler :%s", this.mOriginalHandler);
            this.mOriginalHandler.uncaughtException(thread, th);
        }
    }
}
