/*
 * Shows short toasts and runs network and login checks that toast when they fail. Each of the
 * three toast overloads is gated by GarvaToApp.isForeground() and builds a Toast. It then wraps
 * the show call in an AspectJ join point made from one of three static parts and passes it to the
 * matching showToastHookedN. That method asks ToastExceptionHook to hook the toast only on Android
 * 7.1 (API 25), then calls show inside a catch that prints and discards any Throwable. The static
 * block must build the three static parts before any toast is made.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.os.Build;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class MiniToastUtils {
    private static JoinPoint.StaticPart showJoinPoint1 = null;
    private static JoinPoint.StaticPart showJoinPoint2 = null;
    private static JoinPoint.StaticPart showJoinPoint3 = null;

    static {
        initJoinPoints();
    }

    /**
     * Returns the network check result unchanged and shows the no-network string only when the
     * check is false.
     */
    public static boolean checkNetToast(Context context) {
        boolean isNetAva = NetworkUtils.isNetworkAvailable(context);
        if (!isNetAva) {
            toast(context, R.string.str_network_not_capable);
        }
        return isNetAva;
    }

    /**
     * Returns the auth core's login state; the caller chooses the message resource that is shown
     * when not logged in.
     */
    public static boolean checkLoginToast(Context context, int resId) {
        boolean isLogined = CoreManager.getAuthCore().isLogined();
        if (!isLogined) {
            toast(context, resId);
        }
        return isLogined;
    }

    /**
     * Plain show, reached only as the inner step of showToastHooked1.
     */
    private static final void showToastDirect1(Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Only on API 25 the android.widget.Toast taken from the join point's target is passed to
     * hookToast before showing. Any Throwable from show, including runtime exceptions, is printed
     * and dropped, so the toast overloads never throw from here.
     */
    private static final void showToastHooked1(Toast toast, JoinPoint callPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        String str = "ToastExceptionHook";
        android.widget.Toast mtoast = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(mtoast);
        }
        MLog.info(str, "onToastShow");
        try {
            showToastDirect1(toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastDirect2(Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same steps as showToastHooked1, reached from the overload that takes a string and a
     * duration.
     */
    private static final void showToastHooked2(Toast toast, JoinPoint callPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        String str = "ToastExceptionHook";
        android.widget.Toast mtoast = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(mtoast);
        }
        MLog.info(str, "onToastShow");
        try {
            showToastDirect2(toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastDirect3(Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same steps again, reached from the resource-id overload.
     */
    private static final void showToastHooked3(Toast toast, JoinPoint callPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint joinPoint) {
        String str = "ToastExceptionHook";
        android.widget.Toast mtoast = (android.widget.Toast) joinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(mtoast);
        }
        MLog.info(str, "onToastShow");
        try {
            showToastDirect3(toast, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The three static parts share one show signature and differ only in the number passed to
     * makeSJP; each toast overload uses its own.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniToastUtils.java", MiniToastUtils.class);
        showJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 18);
        showJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 24);
        showJoinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 30);
    }

    /**
     * The resource-id message uses showJoinPoint3 with showToastHooked3.
     */
    public static void toast(Context context, int resId) {
        boolean isForeground = GarvaToApp.isForeground();
        if (!isForeground) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            JoinPoint test = Factory.makeJP(showJoinPoint3, null, toast);
            showToastHooked3(toast, test, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) test);
        }
    }

    /**
     * Uses showJoinPoint2 with showToastHooked2.
     */
    public static void toast(Context context, String str, int duration) {
        boolean isForeground = GarvaToApp.isForeground();
        if (!isForeground) {
            // The duration argument is ignored; every overload shows a short toast.
            Toast toast2 = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            JoinPoint test2 = Factory.makeJP(showJoinPoint2, null, toast2);
            showToastHooked2(toast2, test2, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) test2);
        }
    }

    /**
     * Uses showJoinPoint1 with showToastHooked1, so the join-point numbering runs opposite to the
     * order of the overloads.
     */
    public static void toast(Context context, String str) {
        boolean isForeground = GarvaToApp.isForeground();
        if (!isForeground) {
            Toast toast3 = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            JoinPoint test3 = Factory.makeJP(showJoinPoint1, null, toast3);
            showToastHooked1(toast3, test3, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) test3);
        }
    }
}
