package com.yy.mobile.reflect;

import android.content.Context;
import android.os.Build;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Method;

/**
 * Lifts the platform's restriction on reflecting hidden framework members (Android 9 and later),
 * so code that patches framework fields can reach them. The runtime is asked, through
 * reflection on reflection, to exempt every class.
 */
public class ReflectUnSeal {
    private static final String TAG = "ReflectUnSeal";

    private ReflectUnSeal() {
    }

    /**
     * True when the restriction is lifted or there is none; false, and logged, when the runtime
     * refuses.
     */
    public static boolean unseal(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass,
                    "setHiddenApiExemptions", new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            return true;
        } catch (Throwable e) {
            MLog.error(TAG, "unseal failed", e);
            return false;
        }
    }
}
