package com.yy.pushsvc.receiver;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookUtil {

    private final static String TAG = "HookUtil";

    public static void hookAms(){

        try {
            // The hook reads ActivityManager.IActivityManagerSingleton, which this code looks for
            // only from API 26 up; older levels return without hooking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }

            Class<?> activityManagerCls = Class.forName("android.app.ActivityManager");
            Field singleFiled = activityManagerCls.getDeclaredField("IActivityManagerSingleton");
            singleFiled.setAccessible(true);

            Object singleFiledToObj = singleFiled.get(null);

            Class<?> singleFiledClass = Class.forName("android.util.Singleton");
            Field mInstanceField = singleFiledClass.getDeclaredField("mInstance");
            mInstanceField.setAccessible(true);
            // The real IActivityManager instance held by the Singleton; the proxy forwards every
            // call to it.
            Object mActivityManagerObj = mInstanceField.get(singleFiledToObj);

            Class<?> activityManagerInterface = Class.forName("android.app.IActivityManager");

            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{activityManagerInterface}, new ActivityManagerHandler(mActivityManagerObj));
            // From here on, calls made through ActivityManager's singleton in this process go
            // through ActivityManagerHandler. Any failure above is logged and leaves the singleton
            // untouched.
            mInstanceField.set(singleFiledToObj, proxy);
        } catch (Throwable e) {
            Log.e(TAG, "hookAms failed:" + Log.getStackTraceString(e));
        }

    }

    /**
     * Forwards every IActivityManager call unchanged, except that broadcastIntent gets an extra
     * flag on its first Intent argument.
     */
    private static class ActivityManagerHandler implements InvocationHandler {
        private Object mActivityManager;

        public ActivityManagerHandler(Object mInstanceObj) {
            mActivityManager = mInstanceObj;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("broadcastIntent")) {
                Log.d("hookAms", "broadcastIntent====");
                int intentIndex = -1;
                // Only the first Intent among the arguments is changed; if there is none, the call
                // is forwarded unchanged.
                for (int i = 0, length = args.length; i < length; i++) {
                    if (args[i] != null && (args[i] instanceof Intent)) {
                        intentIndex = i;
                        break;
                    }
                }
                // 给广播的 Intent 加上 FLAG_RECEIVER_INCLUDE_BACKGROUND
                if (intentIndex != -1) {
                    Intent intent = (Intent)args[intentIndex];
                    Class<?> intentClass = intent.getClass();
                    // Fallback value used when reading the Intent field by reflection fails; a
                    // successful read replaces it.
                    int FLAG_INCLUDE_STOPPED_PACKAGES = 16777216;
                    try {
                        Field field = intentClass.getDeclaredField("FLAG_RECEIVER_INCLUDE_BACKGROUND");
                        field.setAccessible(true);
                        FLAG_INCLUDE_STOPPED_PACKAGES = (int)field.get(null);
                    } catch (Throwable e) {
                    }
                    // ORs the flag in, so flags already set on the intent are kept.
                    intent.setFlags(intent.getFlags() | FLAG_INCLUDE_STOPPED_PACKAGES);
                }
            }
            try {
                return method.invoke(mActivityManager, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
    }
}
