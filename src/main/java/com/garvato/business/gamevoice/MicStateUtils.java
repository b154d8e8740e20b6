/*
 * Helpers for microphone state and permission. One opens a screen where the user can manage the
 * app's permissions: the MIUI permission manager, the standard application-details settings, or
 * the legacy InstalledAppDetails activity, chosen by ROM and API level. The others keep the last
 * microphone state as a string in a private SharedPreferences file and read it back. isMicOpen
 * reduces that string to a boolean. Saving and reading share the "recentOnceMicState" file and the
 * "micState" key.
 */
package com.garvato.business.gamevoice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.MIUIUtils;
import com.yy.mobile.util.os.RomUtils;

public class MicStateUtils {

    /**
     * 系统麦克风权限设置
     */
    public static void openPermissionSettings(Context context, String packageName) {
        Intent intent = new Intent();
        int sdkVersion = Build.VERSION.SDK_INT;
        // ICE_CREAM_SANDWICH is API 14; older versions reach the details screen by class name
        // instead of through the settings action.
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (RomUtils.isMiUi()) {
                MIUIUtils.toPermissionManager(context, packageName);
                return;
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", packageName, null);
                intent.setData(uri);
            }
        } else {
            String pkgkey = "pkg";
            // Froyo (API 8) reads the package from the "pkg" extra; the other pre-14 versions use
            // the ApplicationPkgName key.
            if (sdkVersion != Build.VERSION_CODES.FROYO) {
                pkgkey = "com.android.settings.ApplicationPkgName";
            }
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(pkgkey, packageName);
        }
        // Not reached on MIUI, which returns after handing off to its own permission manager.
        context.startActivity(intent);
    }

    /**
     * 判断最近一次保存的麦克风状态是否为开启
     */
    public static boolean isMicOpen() {
        String micState = getMicState();
        // Only the exact string "Mic_Open" counts as open. An unsaved state yields the
        // "Mic_Closed" default, and any other string is treated as closed.
        if (TextUtils.isEmpty(micState) || !"Mic_Open".equals(micState)) {
            return false;
        }
        return true;
    }

    /**
     * 共享偏好保存麦克风状态
     */
    public static void saveMicState(String micState) {
        Context context = BasicConfig.getInstance().getAppContext();
        // Without an app context nothing is written, and the previously saved state stays in
        // place.
        if (context == null) {
            MLog.error("GameVoiceUtils", "RecentMicState info is error");
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("recentOnceMicState", Context.MODE_PRIVATE).edit();
        // Clearing first leaves micState as the only entry in the file.
        editor.clear();
        editor.putString("micState", micState);
        // commit writes synchronously, so the new state is stored by the time this method returns.
        editor.commit();
    }

    /**
     * 获取共享偏好麦克风状态
     */
    public static String getMicState() {
        Context context = BasicConfig.getInstance().getAppContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("recentOnceMicState", Context.MODE_PRIVATE);
        // Returns "Mic_Closed" when no state has been saved yet.
        return sharedPreferences.getString("micState", "Mic_Closed");
    }
}
