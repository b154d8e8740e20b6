/*
 * Reads device and SIM identifiers and detects Flyme builds. The IMSI and IMEI getters turn a
 * missing value into an empty string. The IMEI comes from HiidoSDK, and only when CommonUtils
 * reports that privacy is allowed.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;

import java.lang.reflect.Method;

public class TelephonyUtils {

    private static final String TAG = TelephonyUtils.class.toString();

    public static String getIMSI(Context ctx) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // Stays empty if the telephony service is unavailable; getSubscriberId can also return
        // null, which is handled below.
        String ret = "";
        if (telephonyManager != null) {
            ret = telephonyManager.getSubscriberId();
        }

        if (ret == null) {
            return "";
        } else {
            return ret;
        }
    }

    public static String getImei() {
        if (!CommonUtils.isPrivacyAllowed()) {
            return "";
        }
        String imei = HiidoSDK.instance().getDeviceId(BasicConfig.getInstance().getAppContext());
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the SIM's MCC+MNC code as reported by TelephonyManager.
        return telephonyManager.getSimOperator();
    }

    public static boolean isFlyme() {
        try {
            // Flyme builds expose Build.hasSmartBar()
            Method hasSmartBar = Build.class.getMethod("hasSmartBar");
            // When the method is absent, getMethod throws instead, and the catch returns false.
            if (hasSmartBar != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
