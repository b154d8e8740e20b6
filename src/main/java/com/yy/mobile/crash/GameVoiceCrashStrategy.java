/*
 * Crash strategy whose only working hook reports an intercepted exception as a feedback sample
 * through SuggestUtil, tagged with its message. Every other lifecycle hook is empty, so switching
 * to this strategy leaves the crash SDK and handler untouched.
 */
package com.yy.mobile.crash;

import android.content.Context;
import android.text.TextUtils;

import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

public class GameVoiceCrashStrategy implements ICrashStrategy {
    private static final String TAG = "ExceptionCatch";
    private WeakReference<Context> mContext;

    public GameVoiceCrashStrategy(Context context) {
        // Stores the application context, not the passed one, so an Activity is not kept alive; a
        // null context throws here.
        this.mContext = new WeakReference<>(context.getApplicationContext());
    }

    public void finishUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    public void onStartCatch(UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    public void onStopCatch(UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    public void preUncaughtException(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
    }

    /**
     * A null throwable is ignored. An empty or null message becomes the text "null"; for example,
     * new RuntimeException() gives "ExceptionCatch:null".
     */
    public void reportInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
        if (th != null) {
            String str = "ExceptionCatch:";
            String message = TextUtils.isEmpty(th.getMessage()) ? "null" : th.getMessage();
            str = str + message;
            MLog.info("ExceptionCatch", "gamevoice crash report");
            SuggestUtil.instance().randomSampleFeedBack(str, "ExceptionCatch", 1.0d);
        }
    }

    public void reportUnInterceptExceptionLog(Thread thread, Throwable th, UncaughtExceptionHandler uncaughtExceptionHandler) {
    }
}
