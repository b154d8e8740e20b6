/*
 * Reacts to Activity lifecycle callbacks for the SDK. Each start and stop is queued on the
 * TaskExecutor as an ActivityStartTask or ActivityStopTask. A started Activity's intent data is
 * also passed to the SDK as a launch Uri. When the data's scheme begins with "hiidodct.", it also
 * goes to DebugSchemeController and a long toast is shown. That toast's show() call passes through
 * ToastExceptionHook: a JoinPoint built from the static part set in the class initializer is
 * wrapped in a ToastShowTask closure that ends in showToast. On resume in debug mode, the floating
 * test window is shown if it is not yet initialised.
 */
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.yy.hiidostatis.defs.controller.DebugSchemeController;
import com.yy.hiidostatis.inner.util.LogHelper;
import com.yy.hiidostatis.inner.util.TaskExecutor;
import com.yy.hiidostatis.testui.FloatingService;
import com.yy.mobile.ui.aop.ToastExceptionHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Describes the Toast.show call and is set once by initJoinPoints before any instance exists.
     * onActivityStarted combines it on each call with this handler and the toast.
     */
    private static JoinPoint.StaticPart toastShowPoint = null;

    final HiidoSDK sdk;

    final Context context;

    static {
        initJoinPoints();
    }

    ActivityLifecycleHandler(HiidoSDK sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    // Join point of the Toast.show() call handed to ToastExceptionHook
    private static void initJoinPoints() {
        Factory factory;
        toastShowPoint = (factory = new Factory("HiidoSDK.java", ActivityLifecycleHandler.class))
                .makeSJP("method-call", factory.makeMethodSig("1", "show", "android.widget.Toast", "", "", "", "void"), 726);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(final Activity activity) {
        final String activityName = activity.getClass().getName();
        // Only the class name is captured, so the queued task does not keep a reference to the
        // Activity.
        TaskExecutor.getInstance().postTask(new ActivityStartTask(this, activityName));
        if (activity.getIntent() != null) {
            // The launch Uri is handled in its own try block, so a failure there does not stop the
            // debug scheme check below from running.
            try {
                Uri uri = activity.getIntent().getData();
                sdk.handleLaunchUri(uri);
            } catch (Throwable e) {
                LogHelper.logger.error(this, e.getMessage());
            }

            try {
                Uri info = activity.getIntent().getData();
                // A null Uri or a null scheme throws here and lands in the catch below, where it
                // is only logged. The scheme is lowercased first, so "HIIDODCT.x" also matches.
                if (info.getScheme().toLowerCase().startsWith("hiidodct.")) {
                    DebugSchemeController.handleScheme(info.toString(), activity);
                    Toast toast = Toast.makeText(
                            activity.getApplicationContext(),
                            "可以测试了",
                            Toast.LENGTH_LONG
                    );
                    JoinPoint point = Factory.makeJP(toastShowPoint, this, toast);
                    ToastExceptionHook hook = ToastExceptionHook.aspectOf();
                    // The order matters: ToastShowTask.run reads index 0 as the handler, index 1
                    // as the toast and index 2 as the join point.
                    Object[] state = {this, toast, point};
                    hook.onToastShow(new ToastShowTask(state).linkClosureAndJoinPoint(4112));
                }
            } catch (Throwable e) {
                LogHelper.logger.error(this, e.getMessage());
            }
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (FloatingService.INSTANCT.isDebug()) {
            // The window is shown only while debug mode is on and it is not yet initialised, so
            // later resumes do not show it again.
            if (!FloatingService.INSTANCT.isInit()) {
                // 显示测试浮层
                FloatingService.INSTANCT.showFloatingWindow(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        String activityName = activity.getClass().getName();
        // Unlike the start task, this task receives the Activity itself, because ActivityStopTask
        // passes it on to the page reporter.
        TaskExecutor.getInstance().postTask(new ActivityStopTask(this, activityName, activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Called from ToastShowTask.run with the unpacked closure state. Of its three arguments, only
     * the toast is acted on.
     */
    static final void showToast(final ActivityLifecycleHandler handler, final Toast target, final JoinPoint point) {
        target.show();
    }
}
