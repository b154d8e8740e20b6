/*
 * Logs Activity, Fragment and WebView callbacks under the AppUseTrack tag, then runs the
 * intercepted callback. Each empty method holds no logic and is paired with a matching ...Hook
 * method that takes the same arguments plus a ProceedingJoinPoint. The hook writes one info line
 * naming the receiving object's class and then calls proceed. Any Throwable from the original
 * callback is only printed to the stack trace and swallowed, so it never reaches whoever invoked
 * the callback. Nothing is recorded beyond the log line, and no state is kept between calls apart
 * from the shared singleton.
 */
package com.yy.mobile.ui.aop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Track activity fragment lifecycle to record app use data.
 */
public class AppUseTrackHook {

    public static final String TAG = "AppUseTrack";
    /**
     * The single shared instance returned by aspectOf; it stays null if the static initializer
     * failed.
     */
    public static AppUseTrackHook ajc$perSingletonInstance = null;
    /**
     * Holds the exception from the failed static initializer, later attached as the cause in
     * aspectOf.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // Catching Throwable keeps this class loadable; the failure shows up only when aspectOf is
        // called.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AppUseTrackHook();
    }

    public static AppUseTrackHook aspectOf() {
        AppUseTrackHook hook = ajc$perSingletonInstance;
        if (hook == null) {
            // Reached only after the static initializer failed; the stored cause travels with the
            // exception.
            throw new NoAspectBoundException("com.yy.mobile.ui.aop.AppUseTrackHook", ajc$initFailureCause);
        }
        return hook;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //activity 生命周期回调切点
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * The activity must be non-null, because getClass runs before proceed; a null would throw from
     * the hook before the original onActivityCreated runs.
     */
    public void onActivityCreatedHook(Activity activity, Bundle savedInstanceState, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onActivityCreated ",activity.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            // A failure inside the original callback stops here. It is printed but not written to
            // MLog, and the caller sees a normal return.
            throwable.printStackTrace();
        }
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Same log-then-proceed pattern as onActivityCreatedHook, with the same requirement that
     * activity is non-null.
     */
    public void onActivityDestroyedHook(Activity activity, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onActivityDestroyed ",activity.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    /**
     * Logs before proceed, so the pause line always precedes whatever the original
     * onActivityPaused logs.
     */
    public void onActivityPausedHook(Activity activity, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onActivityPaused ", activity.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onActivityResumed(Activity activity) {
    }

    /**
     * Same pattern for resume; exceptions from the original callback are swallowed as above.
     */
    public void onActivityResumedHook(Activity activity, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onActivityResumed ", activity.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // fragment 生命周期回调切点
    public void onFragmentResume(Fragment fragment) {
    }

    /**
     * The fragment must be non-null, since its class name is read before the original onResume
     * runs.
     */
    public void onFragmentResumeHook(Fragment fragment, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onFragmentResume", fragment.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onFragmentPause(Fragment fragment) {
    }

    /**
     * Same log-then-proceed pattern for pause, with exceptions from the fragment's own code
     * swallowed.
     */
    public void onFragmentPauseHook(Fragment fragment, ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onFragmentPause ", fragment.getClass().getSimpleName());
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //hidden切换回调切点
    public void onHiddenChanged(Fragment fragment, boolean hidden) {
    }

    /**
     * The flag only picks the log suffix: true logs "hidden.", false logs "show.". The flag
     * reaches the original method unchanged through proceed.
     */
    public void onHiddenChangedHook(Fragment fragment, boolean hidden, ProceedingJoinPoint joinPoint) {
        if (hidden) {
            MLog.info(TAG, "%s onHiddenChanged，hidden.", fragment.getClass().getSimpleName());
        } else {
            MLog.info(TAG, "%s onHiddenChanged，show.", fragment.getClass().getSimpleName());
        }
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //可见性切换回调切点
    public void onUserVisibleHintChanged(Fragment fragment, boolean isVisibleToUser) {
    }

    /**
     * True logs "visible." and false logs "invisible."; the original method still receives the
     * flag through proceed.
     */
    public void onUserVisibleHintChangedHook(Fragment fragment, boolean isVisibleToUser, ProceedingJoinPoint joinPoint) {
        if (isVisibleToUser) {
            MLog.info(TAG, "%s onUserVisibleHintChanged，visible.", fragment.getClass().getSimpleName());
        } else {
            MLog.info(TAG, "%s onUserVisibleHintChanged，invisible.", fragment.getClass().getSimpleName());
        }
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //目前是针对WebView
    public void onWebViewUrlLoaded(WebView view, String url, Bitmap favicon){
    }


    /**
     * The URL is logged as given, next to the WebView's simple class name; view must be non-null,
     * since its class is read first.
     */
    public void onWebViewUrlLoadedHook(WebView view, String url, Bitmap favicon,ProceedingJoinPoint joinPoint) {
        MLog.info(TAG, "%s onWebViewUrlLoaded , url is: %s ", view.getClass().getSimpleName(),url);
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
