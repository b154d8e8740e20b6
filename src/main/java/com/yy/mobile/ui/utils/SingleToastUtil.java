/*
 * Keeps one shared Toast and reuses it, so a new message replaces the visible text instead of
 * stacking toasts. Every showToast overload funnels into showToast(String, int), which drops empty
 * text and moves to the main thread when the caller has no Looper. innerShowToast then creates the
 * shared toast, changes its text or shows it again. The static fields keep the toast, the last
 * message and timestamps between calls.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.lifecycle.AppActiveDelegate;
import com.yy.mobile.ui.toast.Toast;

/**
 * SingleToastUtil
 * Toast util. The Toast.show() calls here are wrapped by ToastExceptionHook at build time.
 */
public class SingleToastUtil {

    /**
     * Created lazily on the first display and reused afterwards, except on API 28.
     */
    protected static Toast toast = null;
    private static final Handler mHandler;
    /**
     * Millisecond timestamps from System.currentTimeMillis, used to throttle repeats of the same
     * message.
     */
    private static long oneTime = 0L;
    private static long twoTime = 0L;
    private static String oldMsg;

    /**
     * Cancels the current toast.
     */
    public static void cancel(){
        if (null != toast) {
            toast.cancel();
        }
    }

    /**
     * Replace toast.
     *
     * @param msg
     */
    public static void replaceToast(String msg){
        // With no toast yet this takes the normal show path; otherwise only the text changes and
        // show() is not called.
        if(null!=toast){
            oldMsg = msg;
            toast.setText(msg);
        }else if(null==toast){
            showToast(msg);
        }
    }

    /**
     * @param context
     * @param resId   string id
     */
    public static void showToast(Context context, int resId) {
        SingleToastUtil.showToast(context.getString(resId));
    }


    /**
     * show toast.
     */
    public static void showToast(Context context, String msg) {
        SingleToastUtil.showToast(msg);
    }

    /**
     * show toast.
     */
    public static void showToast(String msg) {
        showToast(msg, 0);
    }

    /**
     * show toast.
     */
    public static void showToast(String msg,int showTime) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A thread without a Looper cannot host a Toast, so the work is posted to the main-thread
        // handler. A thread with any Looper shows the toast directly.
        if (Looper.myLooper() == null) {
            mHandler.post(() -> innerShowToast(msg,showTime));
        } else {
            innerShowToast(msg,showTime);
        }
    }

    /**
     * 只显示一条toast
     *
     * @param msg string
     */
    private static void innerShowToast(String msg,int showTime) {
        // Messages raised while the app is in the background are dropped, not queued.
        if(!AppActiveDelegate.INSTANCE.isAppForeground()){
            return;
        }
        // On API 28 a fresh toast is built for every message instead of reusing the shared one.
        if (toast == null || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (BasicConfig.getInstance().getAppContext() == null) {
                return;
            }
            toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "", showTime);
            toast.setText(msg);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated message is shown again only when more than showTime milliseconds have
            // passed. For example, with showTime 0 any gap of at least 1 ms shows it again. A
            // different message always updates the text and shows.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > showTime) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    static {
        mHandler = new Handler(Looper.getMainLooper());
    }
}
