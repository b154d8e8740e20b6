/*
 * Wraps the Activity lifecycle calls onCreate, onStart, onRestart, onResume, onPause, onStop and
 * onDestroy so each is logged, optionally shielded from exceptions, and timed. Each of the seven
 * advice methods calls printLog and then executeMethod, so the log line appears before the
 * original body runs. executeMethod either guards proceed and forwards any Throwable to
 * ExceptionCatch's uncaught handler, or lets it propagate, depending on
 * ExceptionCatch.isCatchActivityLife(). In debuggable builds it then logs the elapsed
 * milliseconds. One shared instance, built in the static initializer, is handed out by aspectOf.
 */
package com.yy.mobile.ui.aop;

import android.app.Activity;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.crash.ExceptionCatch;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

/**
 * track activity life cycle exceptions and performances.
 */
public class ActivityLifeHook {
    public static final String TAG = "ExceptionCatch";
    /**
     * Stays null if building the instance in the static initializer failed, which is what aspectOf
     * and hasAspect test.
     */
    public static ActivityLifeHook ajc$perSingletonInstance = null;
    /**
     * Set only when the static initializer fails, and passed on as the cause of
     * NoAspectBoundException.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // Catching Throwable keeps class loading from failing; the error surfaces later, from
        // aspectOf.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ActivityLifeHook();
    }

    public static ActivityLifeHook aspectOf() {
        ActivityLifeHook hook = ajc$perSingletonInstance;
        if (hook == null) {
            throw new NoAspectBoundException("com.yy.mobile.ui.aop.ActivityLifeHook", ajc$initFailureCause);
        }
        return hook;
    }

    public static boolean hasAspect() {
        // True once the static initializer has built the instance.
        return ajc$perSingletonInstance != null;
    }

    public void onCreateAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);

    }

    public void onDestroyAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }

    public void onPauseAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }

    public void onRestartAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }

    public void onResumeAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }

    public void onStartAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }

    public void onStopAspect(Activity activity, ProceedingJoinPoint joinPoint) throws Throwable {
        printLog(activity, joinPoint);
        executeMethod(joinPoint);
    }


    /**
     * Runs the intercepted lifecycle body through proceed and drops its return value, which suits
     * the void lifecycle methods.
     */
    public void executeMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        // The start time is read before proceed, so the debug timing also covers any error logging
        // and handler call below.
        long startTimes = System.currentTimeMillis();
        Signature signature = joinPoint.getSignature();
        // With catching on, a failure in the lifecycle body goes to the uncaught handler and does
        // not propagate. With it off, the Throwable reaches the caller and the timing log below is
        // skipped.
        if (ExceptionCatch.getInstance().isCatchActivityLife()) {
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                if (signature != null) {
                    MLog.error(TAG, "class:%s,method:%s,err:%s", signature.getDeclaringType().getName(), signature.getName(), throwable);
                }
                ExceptionCatch.getInstance().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),throwable);
            }
        } else {
            joinPoint.proceed();
        }

        // For example, a start at 1000 ms and an end at 1042 ms logs "MainActivity-onCreate cost
        // time : 42ms".
        if (BasicConfig.getInstance().isDebuggable() && signature != null) {
            long endTimes = System.currentTimeMillis() - startTimes;
            MLog.info(TAG,"%s-%s cost time : %sms", signature.getDeclaringType().getSimpleName(),signature.getName(),endTimes);
        }
    }


    /**
     * Logs the declaring class and method of the intercepted call. Any Exception raised while
     * reading the signature is printed and swallowed, so logging can never stop the lifecycle call
     * that follows.
     */
    public void printLog(Activity activity,ProceedingJoinPoint joinPoint){
        try {
            if((joinPoint!= null)&&(joinPoint.getSignature() != null)){
                Signature signature = joinPoint.getSignature();
                if(signature != null)
                    MLog.info(TAG,"Activity class:%s,method:%s",signature.getDeclaringType().getName(),signature.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
