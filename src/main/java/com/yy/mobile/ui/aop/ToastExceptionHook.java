/*
 * Around Toast.show, and only on Android 7.1 (API 25), replaces the Handler inside the toast's
 * internal mTN object with a wrapper that catches exceptions during message dispatch, then runs
 * the original show. onToastShow calls hookToast before proceed, so the wrapper is in place before
 * the original show executes. If reflection fails, hookToast prints the error and leaves the toast
 * unchanged. Any Throwable from show itself is printed and swallowed.
 */
package com.yy.mobile.ui.aop;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class ToastExceptionHook {
    public static final String TAG = "ToastExceptionHook";
    public static ToastExceptionHook ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ToastExceptionHook();
    }

    public static ToastExceptionHook aspectOf() {
        ToastExceptionHook hook = ajc$perSingletonInstance;
        if (hook == null) {
            throw new NoAspectBoundException("com.yy.mobile.ui.aop.ToastExceptionHook", ajc$initFailureCause);
        }
        return hook;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // 方法切入点
    public void toastShow() {
    }

    public void onToastShow(ProceedingJoinPoint joinPoint) {
        // The join point target must be a Toast; anything else throws ClassCastException before
        // show runs.
        Toast toast = (Toast) joinPoint.getTarget();
        // The exact equality check means no other API level is ever patched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info(TAG, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            hookToast(toast);
        }
        MLog.info(TAG, "onToastShow");
        try {
            // 执行原有逻辑
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each call wraps whatever Handler is currently set, so showing the same Toast twice nests one
     * wrapper inside another.
     */
    public void hookToast(Toast toast) {
        //step1.获得field mTN。
        Field filed;
        try {
            // A missing field throws NoSuchFieldException, which the catch below absorbs.
            filed = Toast.class.getDeclaredField("mTN");
            filed.setAccessible(true);
            //step2.获得field mHandler。
            Field filedHandler = filed.getType().getDeclaredField("mHandler");
            filedHandler.setAccessible(true);
            Object tnObject = filed.get(toast);
            Handler preHandler = (Handler) filedHandler.get(tnObject);
            //step3.使用自己的Handler替换，该Handler只是调用原先的Handler处理消息并捕获异常。
            filedHandler.set(tnObject, new ToastHandlerWarp(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards messages to the original Handler. Only dispatchMessage, which the Looper calls for
     * normal delivery, guards the call.
     */
    public static class ToastHandlerWarp extends Handler {
        private Handler mOriginHandler;

        ToastHandlerWarp(Handler handler) {
            mOriginHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            MLog.info(TAG, "execute ToastHandlerWarp handleMessage");
            // This path has no try, so a direct call to handleMessage still lets exceptions
            // through.
            mOriginHandler.handleMessage(msg);
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                MLog.info(TAG, "execute ToastHandlerWarp dispatchMessage");
                mOriginHandler.dispatchMessage(msg);
            } catch (Exception e) {
                // Only the exception message is logged; the Android message is dropped and the
                // exception goes no further.
                MLog.error(TAG, "ToastHandlerWarp::dispatchMessage error, msg:%s", e.getMessage());
            }
        }
    }

}
