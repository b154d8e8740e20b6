/*
 * Detects Xiaomi devices and MIUI V5, V6 and V7 from the manufacturer and the
 * ro.miui.ui.version.name property, sets MIUI status bar flags through reflection, and builds
 * Intents for MIUI permission screens. The version checks feed the intent builders:
 * toFloatWindowPermission asks toPermissionManager for a security-center intent and falls back to
 * the app details screen when it returns null. Nothing here starts an activity; callers start the
 * Intents returned.
 */
package com.yy.mobile.util.os;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Method;

@SuppressWarnings({"unused", "WeakerAccess"})
public class MIUIUtils {

    /**
     * 状态栏的显示模式
     *
     */
    public enum StatusBarMode {
        TRANSPARENT,
        TRANSPARENT_DARK_TEXT,
        DARK_TEXT_CLEAN

    }
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    public static final String MIUI_V5 = "V5";
    public static final String MIUI_V6 = "V6";


    /**
     * 判断是否为MIUI系统
     *
     * @return true or false
     */
    public static boolean isMiUi() {
        // Tests the manufacturer only, so a Xiaomi device returns true whatever ROM it runs.
        return Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
    }

    /**
     * 判断是否为miui5系统
     */
    public static boolean isMiuiV5(Context context) {
        // SystemPropertiesProxy.get returns "" rather than null when reflection fails, and the
        // exact, case-sensitive comparison below makes both "" and "v5" false.
        final String versionName = SystemPropertiesProxy.get(context, KEY_MIUI_VERSION_NAME);

        if (versionName == null) {
            return false;
        }

        if (MIUI_V5.equals(versionName)) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否为miui6或miui7系统
     */
    public static boolean isMiuiV6orV7(Context context) {
        final String versionName = SystemPropertiesProxy.get(context, KEY_MIUI_VERSION_NAME);

        if (versionName == null) {
            return false;
        }

        //V6 or V7
        if (MIUI_V6.equals(versionName) || "V7".equals(versionName)) {
            return true;
        }

        return false;
    }

    public static void setStatusBar(Window window, StatusBarMode mode) {
        try {
            // On ROMs without MiuiWindowManager this throws ClassNotFoundException, caught below,
            // so the call does nothing there apart from a debug log.
            Class<?> windowParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int transparent = windowParamsCls.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT").getInt(null);
            int darkMode = windowParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);

            // setExtraFlags is looked up on Window itself, so a device whose Window lacks it also
            // ends in the catch below.
            Method method = Window.class.getMethod("setExtraFlags", int.class, int.class);
            switch (mode) {
                case TRANSPARENT:
                    method.invoke(window, transparent, transparent);
                    break;
                case TRANSPARENT_DARK_TEXT:
                    method.invoke(window, transparent | darkMode, transparent | darkMode);
                    break;
                case DARK_TEXT_CLEAN:
                    // The other two modes pass the same flags in both arguments, while this one
                    // passes 0 first and darkMode second.
                    method.invoke(window, 0, darkMode);
                    break;
            }
        } catch (Exception e) {
            MLog.debug("MIUIUtils", "setStatusBar ex: %s", e);
        }
    }

    /**
     * 悬浮窗权限
     */
    @SuppressLint("InlinedApi")
    public static Intent toFloatWindowPermission(Context context, String canonicalName) {
        // canonicalName is used as the package name in the package: URI.
        Uri packageURI = Uri.parse("package:" + canonicalName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // On V5 the plain app details screen is returned without trying the security-center
        // editor.
        if (MIUIUtils.isMiuiV5(context)) {
            return intent;
        }
        Intent fallbackIntent = toPermissionManager(context, canonicalName);
        // toPermissionManager returns null when the package it needs is missing, which selects the
        // details intent.
        return (fallbackIntent != null) ? fallbackIntent : intent;
    }

    public static Intent toAutoStartPermission() {
        // Nothing checks that any activity handles this action; starting it where none does throws
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("miui.intent.action.OP_AUTO_START");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    public static Intent toRootPermission() {
        // Built the same way as toAutoStartPermission, with the root manager action instead.
        Intent intent = new Intent();
        intent.setAction("miui.intent.action.ROOT_MANAGER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return intent;
    }

    public static Intent toPermissionManager(Context context, String canonicalName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // V5 addresses the editor by the app's uid and other versions by package name, each
        // through a different component.
        if (MIUIUtils.isMiuiV5(context)) {
            PackageInfo info;
            try {
                // The lookup is needed only for the app's uid; a package that is not installed
                // makes the method return null.
                info = context.getPackageManager().getPackageInfo(canonicalName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                MLog.debug("MIUIUtils", "toPermissionManager ex: %s", e);
                return null;
            }
            intent.setClassName("com.android.settings", "com.miui.securitycenter.permission.AppPermissionsEditor");
            intent.putExtra("extra_package_uid", info.applicationInfo.uid);
        } else {
            try {
                // Only checks that the security center package is installed; the result is
                // discarded, and its absence returns null.
                context.getPackageManager().getPackageInfo("com.miui.securitycenter", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                MLog.debug("MIUIUtils", "toPermissionManager ex: %s", e);
                return null;
            }
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", canonicalName);
        }
        return intent;
    }

}
