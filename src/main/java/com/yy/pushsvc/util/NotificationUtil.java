/*
 * Helpers around notifications and the status bar: cancel a notification by id, queue an id for
 * delayed display, collapse the status bar panel through reflection, check whether the app's
 * package is in a foreground process, and ask whether notifications are enabled. The methods are
 * independent statics; the only shared state is delayList, mContext and mainHandler, all used by
 * showNotificationDelay.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NotificationUtil {
    private static final String TAG = "NotificationUtil";
    /**
     * Ids already queued by showNotificationDelay; a repeated id is ignored.
     */
    private static List<Integer> delayList = new ArrayList<Integer>();
    private static Context mContext;
    public static void cancleNotification( Context context,int id) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    /**
     * Only the first call for a given id posts message 100 to the main-thread handler, delayed by
     * delayTime milliseconds. mContext is overwritten by every call, including repeated ids.
     */
    public static void showNotificationDelay(Context context, int id, Notification n, long delayTime) {
    	mContext = context;
            if (!delayList.contains(id)) {
            delayList.add(id);
            mainHandler.sendEmptyMessageDelayed(100, delayTime);
        }
    }

    /**
     * Bound to the main looper, so delayed messages are handled on the UI thread whatever thread
     * posted them.
     */
    private static Handler mainHandler   = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {

		}
	};

    /**
     * Calls StatusBarManager through reflection: "collapse" up to Jelly Bean, "collapsePanels" on
     * later releases. Any Throwable, such as a missing class or method, is logged and swallowed.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapseStatusBar = null;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
                collapseStatusBar = Class.forName("android.app.StatusBarManager")
                        .getMethod("collapse");
            } else {
                collapseStatusBar = Class.forName("android.app.StatusBarManager")
                        .getMethod("collapsePanels");
            }
            collapseStatusBar.setAccessible(true);
            collapseStatusBar.invoke(statusBarManager);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- collapseStatusBar: " + Log.getStackTraceString(e));
        }

    }

    /**
     * From Lollipop on, the app counts as foreground if any IMPORTANCE_FOREGROUND process lists
     * this package in pkgList. Before Lollipop, the check is whether the top activity of the most
     * recent task belongs to this package. A null ActivityManager returns false; a thrown error
     * keeps the value set so far.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        if (process != null && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            String[] activeProcesses = process.pkgList;
                            for (String appProcess : activeProcesses) {
                                if (appProcess.equals(context.getPackageName())) {
                                    isInBackground = false;
                                    // This break leaves only the package loop; the outer process
                                    // loop goes on, but isInBackground cannot become true again.
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                if (taskInfo != null && taskInfo != null && taskInfo.size() > 0 && taskInfo.get(0) != null) {
                    ComponentName componentInfo = taskInfo.get(0).topActivity;

                    if (componentInfo != null && componentInfo.getPackageName().equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }

            }
        } catch (Throwable e) {
            PushLog.inst().log("isAppIsInBackground,erro=" + e);
        }
        return isInBackground;
    }

    public static boolean isNotificationEnble(Context context) {
        // Reads the setting through NotificationManagerCompat with the application context, so any
        // Context the caller passes gives the same answer.
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }
}
