/*
 * Sends the user to the system screens where this app's floating-window, self-start, white-list,
 * background and notification settings can be changed, picking screens by the ROM that RomUtils
 * detects. getSettings picks a RomSettings subclass whose getItems lists the SettingItem rows to
 * show. navigateTo takes a chosen row and, by its id, builds the FloatWindowPermission subclass
 * for the same ROM and calls its matching goto method. Each goto method tries a chain of intents
 * in order and stops at the first launch that does not throw. Otherwise it falls back to
 * FloatActivity, to launching an app, or to a long toast with manual steps. Nothing is shared
 * between calls beyond the Context passed in.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.setting.FloatActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobile.util.os.SystemPropertiesProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GameVoicePermission {
    private static final String TAG = "GameVoicePermission";

    /**
     * The five ids must stay distinct: navigateTo dispatches on them with a switch, and a
     * duplicate value would not compile as a case label.
     */
    public static final int FLOAT_WINDOW_ID = 1;

    private static final int SELF_START_ID = 2;

    public static final int WHITE_NAME_ID = 3;

    private static final int LIVE_BACKGROUND_ID = 4;

    public static final int NOTIFICATION_ID = 5;

    /**
     * Limits SettingItem ids to the five constants at compile time only; with SOURCE retention
     * nothing checks them at run time, so navigateTo still needs its empty default branch for
     * other values.
     */
    @IntDef({
            FLOAT_WINDOW_ID, SELF_START_ID, WHITE_NAME_ID, LIVE_BACKGROUND_ID, NOTIFICATION_ID
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface SettingID{}

    /**
     * Immutable row for one setting: the id selects the navigateTo branch, and title and message
     * are display text resolved by a RomSettings list. message may be null, as in the third
     * MiUiSettings entry.
     */
    public static class SettingItem {

        public final @SettingID int id;

        public final String title;

        public final String message;

        public SettingItem(@SettingID int id, String title, String message) {
            this.id = id;
            this.title = title;
            this.message = message;
        }

        /**
         * Id-only row with empty texts; navigateTo reads only the id, so this is enough to open a
         * screen.
         */
        public SettingItem(@SettingID int id) {
            this(id, "", "");
        }
    }

    /**
     * Holds the Context used to resolve string resources; subclasses build a new SettingItem array
     * from it on each getItems call.
     */
    public abstract static class RomSettings {
        protected final Context context;

        public RomSettings(Context context) {
            this.context = context;
        }

        public abstract SettingItem[] getItems();
    }

    /**
     * A null item is ignored, and an id outside the five constants lands in the empty default
     * branch, so nothing opens. Each branch detects the ROM again, so rows from getSettings and
     * the handler chosen here agree only while both use the same check order.
     */
    public static void navigateTo(Context context, SettingItem settingItem) {
        if (settingItem == null) {
            return;
        }

        switch (settingItem.id) {
            case FLOAT_WINDOW_ID:
                openFloatWindow(context);
                break;
            case SELF_START_ID:
                openSelfStart(context);
                break;
            case WHITE_NAME_ID:
                openWhiteName(context);
                break;
            case LIVE_BACKGROUND_ID:
                openLockBgTask(context);
                break;
            case NOTIFICATION_ID:
                openNotification(context);
                break;
            default:
        }
    }

    /**
     * True when any of the five ROM checks matches. The same checks, in the same order, pick the
     * handlers in getSettings and the open methods, so when this is true the item list comes from
     * a matching subclass rather than the fallback.
     */
    public static boolean shouldShow(Context context) {
        return RomUtils.isMiUi()
                || RomUtils.isVivo()
                || RomUtils.isOPPO()
                || RomUtils.isEMUI(context)
                || RomUtils.isMeizuFlymeOS(context);
    }

    /**
     * The first matching RomUtils check wins, so the order matters if more than one could match.
     * It must follow getSettings so the rows shown belong to the handler used. Any other ROM gets
     * OtherFloatWindow, which opens the app details page.
     */
    private static void openFloatWindow(Context context) {

        FloatWindowPermission floatWindowPermission;

        if (RomUtils.isMiUi()) {
            floatWindowPermission = new MiUiFloatWindow();
        } else if (RomUtils.isVivo()) {
            floatWindowPermission = new VivoFloatWindow();
        } else if (RomUtils.isOPPO()) {
            floatWindowPermission = new OppoFloatWindow();
        } else if (RomUtils.isEMUI(context)) {
            floatWindowPermission = new EmUiFloatWindow();
        } else if (RomUtils.isMeizuFlymeOS(context)) {
            floatWindowPermission = new FlymeFloatWindow();
        } else {
            floatWindowPermission = new OtherFloatWindow();
        }

        floatWindowPermission.gotoFloatWindow(context);
    }

    private static void openWhiteName(Context context) {

        FloatWindowPermission floatWindowPermission;

        if (RomUtils.isMiUi()) {
            floatWindowPermission = new MiUiFloatWindow();
        } else if (RomUtils.isVivo()) {
            floatWindowPermission = new VivoFloatWindow();
        } else if (RomUtils.isOPPO()) {
            floatWindowPermission = new OppoFloatWindow();
        } else if (RomUtils.isEMUI(context)) {
            floatWindowPermission = new EmUiFloatWindow();
        } else if (RomUtils.isMeizuFlymeOS(context)) {
            floatWindowPermission = new FlymeFloatWindow();
        } else {
            floatWindowPermission = new OtherFloatWindow();
        }

        floatWindowPermission.gotoWhiteName(context);
    }

    /**
     * LIVE_BACKGROUND_ID rows end here and go to the same gotoWhiteName chain as WHITE_NAME_ID
     * rows, since the handlers have no separate method for it.
     */
    private static void openLockBgTask(Context context) {

        FloatWindowPermission floatWindowPermission;

        if (RomUtils.isMiUi()) {
            floatWindowPermission = new MiUiFloatWindow();
        } else if (RomUtils.isVivo()) {
            floatWindowPermission = new VivoFloatWindow();
        } else if (RomUtils.isOPPO()) {
            floatWindowPermission = new OppoFloatWindow();
        } else if (RomUtils.isEMUI(context)) {
            floatWindowPermission = new EmUiFloatWindow();
        } else if (RomUtils.isMeizuFlymeOS(context)) {
            floatWindowPermission = new FlymeFloatWindow();
        } else {
            floatWindowPermission = new OtherFloatWindow();
        }

        floatWindowPermission.gotoWhiteName(context);
    }

    private static void openSelfStart(Context context) {

        FloatWindowPermission floatWindowPermission;

        if (RomUtils.isMiUi()) {
            floatWindowPermission = new MiUiFloatWindow();
        } else if (RomUtils.isVivo()) {
            floatWindowPermission = new VivoFloatWindow();
        } else if (RomUtils.isOPPO()) {
            floatWindowPermission = new OppoFloatWindow();
        } else if (RomUtils.isEMUI(context)) {
            floatWindowPermission = new EmUiFloatWindow();
        } else if (RomUtils.isMeizuFlymeOS(context)) {
            floatWindowPermission = new FlymeFloatWindow();
        } else {
            floatWindowPermission = new OtherFloatWindow();
        }

        floatWindowPermission.gotoSelfStartup(context);
    }

    /**
     * gotoNotification is private to FloatWindowPermission and cannot be overridden, so whichever
     * handler is built, the result is the app details page.
     */
    private static void openNotification(Context context) {

        FloatWindowPermission floatWindowPermission;

        if (RomUtils.isMiUi()) {
            floatWindowPermission = new MiUiFloatWindow();
        } else if (RomUtils.isVivo()) {
            floatWindowPermission = new VivoFloatWindow();
        } else if (RomUtils.isOPPO()) {
            floatWindowPermission = new OppoFloatWindow();
        } else if (RomUtils.isEMUI(context)) {
            floatWindowPermission = new EmUiFloatWindow();
        } else if (RomUtils.isMeizuFlymeOS(context)) {
            floatWindowPermission = new FlymeFloatWindow();
        } else {
            floatWindowPermission = new OtherFloatWindow();
        }

        floatWindowPermission.gotoNotification(context);
    }

    /**
     * Unlike the open methods, a ROM matching no check falls back to VivoSettings here. Such
     * devices see its four rows, while navigateTo then routes them through OtherFloatWindow.
     */
    public static RomSettings getSettings(@NonNull Context context) {

        if (RomUtils.isMiUi()) {
            return new MiUiSettings(context);
        }

        if (RomUtils.isVivo()) {
            return new VivoSettings(context);
        }

        if (RomUtils.isOPPO()) {
            return new OppoSettings(context);
        }

        if (RomUtils.isEMUI(context)) {
            return new EmUiSettings(context);
        }

        if (RomUtils.isMeizuFlymeOS(context)) {
            return new FlymeSettings(context);
        }

        return new VivoSettings(context);
    }

    public static class OppoSettings extends RomSettings {

        public OppoSettings(Context context) {
            super(context);
        }

        @Override
        public SettingItem[] getItems() {
            // Titles and messages are resolved from resources on every call, so they follow the
            // Context's current configuration.
            SettingItem[] items = new SettingItem[] {
                    new SettingItem(FLOAT_WINDOW_ID,
                            context.getString(R.string.float_window_title),
                            context.getString(R.string.oppo_float_window_route)),
                    new SettingItem(SELF_START_ID,
                            context.getString(R.string.oppo_self_startup_title),
                            context.getString(R.string.oppo_self_startup_route)),
                    new SettingItem(WHITE_NAME_ID,
                            context.getString(R.string.oppo_white_name_title),
                            context.getString(R.string.oppo_white_name_route))
            };

            return items;
        }
    }

    public static class VivoSettings extends RomSettings {

        public VivoSettings(Context context) {
            super(context);
        }

        @Override
        public SettingItem[] getItems() {
            // Two rows share WHITE_NAME_ID, so both open the same gotoWhiteName chain, which
            // starts with the power-protection screen.
            SettingItem[] items = new SettingItem[] {
                    new SettingItem(FLOAT_WINDOW_ID,
                            context.getString(R.string.float_window_title),
                            context.getString(R.string.vivo_float_window_route)),
                    new SettingItem(SELF_START_ID,
                            context.getString(R.string.vivo_self_startup_title),
                            context.getString(R.string.vivo_self_startup_route)),
                    new SettingItem(WHITE_NAME_ID,
                            context.getString(R.string.vivo_white_name_title),
                            context.getString(R.string.vivo_white_name_route)),
                    new SettingItem(WHITE_NAME_ID,
                            context.getString(R.string.vivo_power_protect_title),
                            context.getString(R.string.vivo_power_protect_name_route))
            };

            return items;
        }
    }

    public static class EmUiSettings extends RomSettings {

        public EmUiSettings(Context context) {
            super(context);
        }

        @Override
        public SettingItem[] getItems() {
            SettingItem[] items = new SettingItem[] {
                    new SettingItem(FLOAT_WINDOW_ID,
                            context.getString(R.string.float_window_title),
                            context.getString(R.string.emui_float_window_route)),
                    new SettingItem(LIVE_BACKGROUND_ID,
                            context.getString(R.string.emui_lock_task_title),
                            context.getString(R.string.emui_lock_task_route))
            };

            return items;
        }
    }

    public static class FlymeSettings extends RomSettings {

        public FlymeSettings(Context context) {
            super(context);
        }

        @Override
        public SettingItem[] getItems() {
            SettingItem[] items = new SettingItem[] {
                    new SettingItem(FLOAT_WINDOW_ID,
                            context.getString(R.string.float_window_title),
                            context.getString(R.string.flyme_float_window_route)),
                    new SettingItem(LIVE_BACKGROUND_ID,
                            context.getString(R.string.flyme_bg_task_title),
                            context.getString(R.string.flyme_bg_task_route)),
                    new SettingItem(WHITE_NAME_ID,
                            context.getString(R.string.flyme_lock_task_title),
                            context.getString(R.string.flyme_lock_task_route))
            };

            return items;
        }
    }

    public static class MiUiSettings extends RomSettings {

        public MiUiSettings(Context context) {
            super(context);
        }

        @Override
        public SettingItem[] getItems() {
            // The last row passes null as its message, so code reading SettingItem.message must
            // allow null.
            SettingItem[] items = new SettingItem[] {
                    new SettingItem(FLOAT_WINDOW_ID,
                            context.getString(R.string.float_window_title),
                            context.getString(R.string.miui_float_window_route)),
                    new SettingItem(SELF_START_ID,
                            context.getString(R.string.miui_white_name_title),
                            context.getString(R.string.miui_white_name_route)),
                    new SettingItem(WHITE_NAME_ID,
                            context.getString(R.string.miui_bg_task_title), null)
            };

            return items;
        }
    }

    /**
     * Handler for ROMs matched by none of the RomUtils checks. Each method opens the standard app
     * details page for this package, but only after isIntentAvailable finds an activity that
     * resolves it.
     */
    private static class OtherFloatWindow extends FloatWindowPermission {

        @Override
        public void gotoFloatWindow(Context context) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // Only this method has a further fallback, FloatActivity, when the details intent does
            // not resolve; the other two methods just log.
            if (isIntentAvailable(intent, context)) {
                context.startActivity(intent);
            } else {
                openFloatWindowSetting(context);
            }
        }

        @Override
        public void gotoSelfStartup(Context context) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (isIntentAvailable(intent, context)) {
                context.startActivity(intent);
            } else {
                MLog.error(this, "intent is not available!");
            }
        }

        @Override
        public void gotoWhiteName(Context context) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (isIntentAvailable(intent, context)) {
                context.startActivity(intent);
            } else {
                MLog.error(this, "intent is not available!");
            }
        }
    }

    private static class MiUiFloatWindow extends FloatWindowPermission {

        @Override
        public void gotoFloatWindow(Context context) {
            // applyMiuiPermission already turns launch failures into false through safetyJump.
            // This catch covers anything else that escapes it, and then FloatActivity is tried.
            try {
                applyMiuiPermission(context);
            } catch (Exception e) {
                openFloatWindowSetting(context);
            }
        }

        @Override
        public void gotoSelfStartup(Context context) {
            if (!safetyJump(context, getSecurityName() + "/"
                    + "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                toast(context, "进入设置页面失败，请手动设置");
            }
        }

        @Override
        public void gotoWhiteName(Context context) {
            // The per-app hidden-mode config screen is tried first, then the list screen; the
            // manual-steps toast appears only if both launches throw.
            if (gotoHideApp(context)) {
                return;
            }

            if (gotoHideAppOuter(context)) {
                return;
            }

            toast(context, "请手动设置电量性能->神隐模式");
        }

        /**
         * Package of the security app targeted by the self-start jump and by every permission
         * editor intent from getBaseIntent.
         */
        private String getSecurityName() {
            return "com.miui.securitycenter";
        }

        private boolean gotoHideAppOuter(Context context) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"));
            return safetyJump(context, intent);
        }

        /**
         * Passes this package's name and a fixed label as extras on the explicit component intent.
         */
        private boolean gotoHideApp(Context context) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("package_label", "追音");
            return safetyJump(context, intent);
        }

        /**
         * Tries the permission editor activities newest first, then the generic app details page.
         * Each step returns true only if startActivity did not throw, so the first one present on
         * the device wins. If all four fail, only the version number is logged.
         */
        private void applyMiuiPermission(final Context context) {
            if (gotoV9Permission(context)) {
                return;
            }

            if(gotoV8Permission(context)) {
                return;
            }

            if(gotoV7Permission(context)) {
                return;
            }

            if (gotoDetailsPermission(context)) {
                return;
            }

            MLog.error(this, "this is a special MIUI rom version, its version code %d", getMiuiVersion(context));
        }

        private boolean gotoV9Permission(Context context) {
            Intent intent = getBaseIntent(context, "PermissionAppsEditorActivity");
            return safetyJump(context, intent);
        }

        private boolean gotoV8Permission(Context context) {
            Intent intent = getBaseIntent(context, "PermissionsEditorActivity");
            return safetyJump(context, intent);
        }

        private boolean gotoV7Permission(Context context) {
            Intent intent = getBaseIntent(context, "AppPermissionsEditorActivity");
            return safetyJump(context, intent);
        }

        private boolean gotoDetailsPermission(Context context) {
            String packageName = context.getPackageName();
            final Uri packageURI = Uri.fromParts("package", packageName, null);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isIntentAvailable(intent, context)) {
                context.startActivity(intent);
                return true;
            }
            MLog.error(this, "Intent is not available!");
            return false;
        }

        /**
         * Shared intent for the editor attempts: only the activity class name differs. This
         * package goes in as an extra, and NEW_TASK is set so the start works from a non-activity
         * Context.
         */
        private Intent getBaseIntent(Context context, String activity) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName(getSecurityName(), "com.miui.permcenter.permissions." + activity);
            intent.putExtra("extra_pkgname", context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        /*
         * 读取 ro.miui.ui.version.name
         * @return miui 版本号，失败返回-1
         */
        private int getMiuiVersion(Context context) {
            // SystemPropertiesProxy result is checked for null before parsing; null gives -1 at
            // once.
            String ver = SystemPropertiesProxy.get(context, "ro.miui.ui.version.name");

            if (ver == null) {
                return -1;
            }
            try {
                // Drops the first character before parsing, so a value like "V12" gives 12. An
                // empty value or one whose rest is not a plain integer throws, is logged, and the
                // method returns -1.
                return Integer.parseInt(ver.substring(1));
            } catch (Exception e) {
                MLog.error(this, "get miui version code error, version : " + ver);
                MLog.error(this, Log.getStackTraceString(e));
            }
            return -1;
        }
    }

    private static class VivoFloatWindow extends FloatWindowPermission {

        @Override
        public void gotoFloatWindow(final Context context) {
            // Seven screens are tried in order, and the first launch that does not throw ends the
            // method. Only the first, the per-app permission detail page, is followed by a hint
            // toast. If all seven fail, FloatActivity is asked, and its failure opens an app and
            // shows manual steps.
            if (safetyJump(context, getCommonIntent(context))) {
                SingleToastUtil.showToast("打开”悬浮窗“开关");
                return;
            }

            if (safetyJump(context, "com.vivo.permissionmanager/.activity.PurviewTabActivity")) {
                return;
            }

            if (safetyJump(context, "com.vivo.permissionmanager/.activity.FloatWindowManagerActivity")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.ui.phoneoptimize.FloatWindowManager")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.ui.phoneoptimize.SoftwareManagerActivity")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.safeguard.PurviewTabActivity")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.authority.FloatWindowManager")) {
                return;
            }

            openFloatWindowSetting(context, new FloatActivity.PermissionListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail() {
                    openApp(context, "com.iqoo.secure");
                    toast(context, "请手动选择->软件管理->悬浮窗管理->追音");
                }
            });
        }

        @Override
        public void gotoSelfStartup(Context context) {

            // Same pattern as the float window chain: the per-app detail page first, then the
            // startup manager screens. When none opens, the manual-steps toast is shown before
            // launching the app.
            if (safetyJump(context, getCommonIntent(context))) {
                toast(context, "打开”自启动“开关");
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.authority.BgStartUpManager")) {
                return;
            }

            if (safetyJump(context, "com.vivo.permissionmanager/.safeguard.PurviewTabActivity")) {
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.safeguard.PurviewTabActivity")) {
                return;
            }

            toast(context, "请手动选择->软件管理->自启动管理->追音");
            openApp(context, "com.iqoo.secure");
        }

        @Override
        public void gotoWhiteName(Context context) {
            // The power-protection screen comes first. The recent-tasks screens follow with a hint
            // to lock this app there, and the add-to-white-list screen with a hint to enable it.
            // The last resort opens an app and toasts manual steps.
            if (gotPowerProtected(context)) {
                return;
            }

            if (safetyJump(context, "com.vivo.upslide/.recents.RecentsActivity")) {
                toast(context, "请下拉追音（最右侧）上锁");
                return;
            }

            if (safetyJump(context, "com.iqoo.recents/.RecentsActivity")) {
                toast(context, "请下拉追音（最右侧）上锁");
                return;
            }

            if (safetyJump(context, "com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity")) {
                toast(context, "请选中追音，开启");
                return;
            }

            openApp(context, "com.iqoo.secure");
            toast(context, "请手动选择->省电管理->后台高耗电->追音");
        }

        /**
         * Explicit component launch with no extras; false when the activity is missing or the
         * start throws.
         */
        private boolean gotPowerProtected(Context context) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.vivo.abe",
                    "com.vivo.applicationbehaviorenginev4.ui.ExcessivePowerManagerActivity"));
            return safetyJump(context, intent);
        }

        /**
         * Per-app permission detail screen, with this package name passed as the packagename
         * extra; no task flag is set here.
         */
        @NonNull
        private Intent getCommonIntent(Context context) {
            Intent intent = new Intent();
            intent.setComponent(ComponentName.unflattenFromString(
                    "com.vivo.permissionmanager/.activity.SoftPermissionDetailActivity"));
            intent.putExtra("packagename", context.getPackageName());
            return intent;
        }
    }

    private static class OppoFloatWindow extends FloatWindowPermission {

        /**
         * Three float-window list screens are tried in order, and the first launch that does not
         * throw ends the method. Only after all three fail does FloatActivity get a listener whose
         * onFail walks a further chain of screens and apps.
         */
        @Override
        public void gotoFloatWindow(final Context context) {
            if (gotoFloatWindow1(context)) {
                return;
            }

            if (gotoFloatWindow2(context)) {
                return;
            }

            if (gotoFloatWindow3(context)) {
                return;
            }

            openFloatWindowSetting(context, new FloatActivity.PermissionListener() {
                @Override
                public void onSuccess() {
                    MLog.info(TAG, "oppo openFloatWindowSetting onSuccess");
                }

                @Override
                public void onFail() {
                    if (safetyJump(context, "com.coloros.safecenter" + "/"
                            + "com.coloros.privacypermissionsentry.PermissionTopActivity")) {
                        toast(context, "请手动选择->悬浮窗管理->追音");
                        return;
                    }

                    if (safetyJump(context, "com.oppo.safe/.permission.startup.StartupAppListActivity")) {
                        return;
                    }

                    // openApp returns false when the package is not installed or its launch
                    // throws, and only then is the second package tried.
                    if (!openApp(context, "com.oppo.safe")) {
                        openApp(context, "com.coloros.safecenter");
                    }
                }
            });
        }

        @Override
        public void gotoSelfStartup(Context context) {
            // One Intent with NEW_TASK is reused, and only its component changes between attempts.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(ComponentName.unflattenFromString(
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity"));
            if (safetyJump(context, intent)) {
                return;
            }

            intent.setComponent(ComponentName.unflattenFromString(
                    "com.oppo.safe/.permission.startup.StartupAppListActivity"));
            if (safetyJump(context, intent)) {
                return;
            }

            intent.setComponent(ComponentName.unflattenFromString(
                    "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"));
            if (safetyJump(context, intent)) {
                toast(context, "请手动选择->自启动管理->追音");
            }

            if (openApp(context, "com.oppo.safe")) {
                return;
            }

            if (openApp(context, "com.coloros.safecenter")) {
                return;
            }

            toast(context, "手机系统限制，该权限无法自动设置，请手动设置");
        }

        @Override
        public void gotoWhiteName(Context context) {
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(ComponentName.unflattenFromString(
                        "com.coloros.recents/.RecentsActivity"));
                // The hint is shown before startActivity, so it appears even if the start then
                // throws; in that case the catch adds the manual-path toast.
                toast(context, "请下拉追音（最右侧）上锁");
                context.startActivity(intent);
            } catch (Exception e) {
                toast(context, "请手动设置：最近任务>下拉追音上锁");
            }
        }

        /**
         * The three helpers differ in action, package and class. safetyJump reports only whether
         * startActivity threw, not which screen appeared.
         */
        private boolean gotoFloatWindow1(Context context) {
            Intent intent = new Intent("com.coloros.safecenter");
            intent.setClassName("com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
            return safetyJump(context, intent);
        }

        private boolean gotoFloatWindow2(Context context) {
            Intent intent = new Intent("action.coloros.safecenter.FloatWindowListActivity");
            intent.setClassName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
            return safetyJump(context, intent);
        }

        private boolean gotoFloatWindow3(Context context) {
            Intent intent = new Intent("com.color.safecenter");
            intent.setClassName("com.color.safecenter",
                    "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");

            return safetyJump(context, intent);
        }
    }

    private static class EmUiFloatWindow extends FloatWindowPermission {

        @Override
        public void gotoFloatWindow(Context context) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The first component is checked with isIntentAvailable and replaced by a second if it
            // does not resolve. The same Intent, flags kept, is then reused for two more
            // components before FloatActivity is asked.
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            if (!isIntentAvailable(intent, context)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
            }

            if (safetyJump(context, intent)) {
                return;
            }

            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            if (safetyJump(context, intent)) {
                return;
            }

            intent.setComponent(new ComponentName("com.Android.settings",
                    "com.android.settings.permission.TabItem"));
            if (safetyJump(context, intent)) {
                return;
            }

            openFloatWindowSetting(context);
        }

        @Override
        public void gotoSelfStartup(Context context) {
        }

        @Override
        public void gotoWhiteName(Context context) {
            // Any exception while building or starting the protection-screen intent is caught and
            // reported to the user.
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(
                        ComponentName.unflattenFromString(
                                "com.huawei.systemmanager/.optimize.process.ProtectActivity"));
                context.startActivity(intent);
            } catch (Exception e) {
                // A long toast through this project's Toast class, as in toast().
                Toast.makeText(context, "进入设置页面失败，请手动设置", Toast.LENGTH_LONG).show();
            }
        }
    }

    private static class FlymeFloatWindow extends FloatWindowPermission {

        /**
         * All three methods of this handler open the same app security screen for this package.
         * They differ only in the fallback: FloatActivity here, a toast in the other two.
         */
        @Override
        public void gotoFloatWindow(Context context) {
            Intent intent = new Intent();
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent.putExtra("packageName", context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (safetyJump(context, intent)) {
                return;
            }

            openFloatWindowSetting(context);
        }

        @Override
        public void gotoSelfStartup(Context context) {
            Intent intent = new Intent();
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent.putExtra("packageName", context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (safetyJump(context, intent)) {
                return;
            }

            toast(context, "进入设置页面失败，请手动设置");
        }

        @Override
        public void gotoWhiteName(Context context) {
            Intent intent = new Intent();
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent.putExtra("packageName", context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (safetyJump(context, intent)) {
                return;
            }

            toast(context, "进入设置页面失败，请手动设置");
        }
    }

    /**
     * Base for the per-ROM handlers: subclasses supply the three goto methods, and this class
     * provides the helpers they chain. safetyJump reports whether startActivity returned without
     * an exception, isIntentAvailable checks resolution beforehand, and openApp launches an
     * installed app by package.
     */
    private abstract static class FloatWindowPermission {

        public abstract void gotoFloatWindow(Context context);

        public abstract void gotoSelfStartup(Context context);

        public abstract void gotoWhiteName(Context context);

        /**
         * 打开设置页面
         */
        void openFloatWindowSetting(final Context context) {
            // Default listener for FloatActivity.request: success is only logged, while failure
            // logs and shows the generic manual-settings toast.
            FloatActivity.request(context, new FloatActivity.PermissionListener() {
                @Override
                public void onSuccess() {
                    MLog.info(TAG, "openFloatWindowSetting success");
                }

                @Override
                public void onFail() {
                    MLog.info(TAG, "openFloatWindowSetting fail");
                    toast(context, "进入设置页面失败，请手动设置");
                }
            });
        }

        /**
         * For callers that need their own follow-up on failure, as in the OppoFloatWindow and
         * VivoFloatWindow fallbacks.
         */
        void openFloatWindowSetting(final @NonNull Context context,
                                    final @NonNull FloatActivity.PermissionListener listener) {
            FloatActivity.request(context, listener);
        }

        /**
         * Private, yet reachable from openNotification because both sit in the same top-level
         * class; subclasses cannot override it, so notification handling is the same on every ROM.
         */
        private void gotoNotification(Context context) {
            gotoAppDetails(context);
        }

        /**
         * Unlike the other launches here, startActivity is not wrapped in try, so a failure
         * reaches navigateTo's caller. The toast is shown only after a start that did not throw.
         */
        private void gotoAppDetails(Context context) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);

            SingleToastUtil.showToast("请点击通知管理->允许通知（打开通知铃声）", 1);
        }

        /**
         * 是否有页面能处理该 intent
         * 有返回true,否则返回false;
         */
        boolean isIntentAvailable(Intent intent, Context context) {
            // A null intent yields false; otherwise the result is true when at least one activity
            // resolves it with MATCH_DEFAULT_ONLY, which counts only activities that accept the
            // default category.
            final PackageManager packageManager = context.getPackageManager();
            if (intent == null) {
                return false;
            }

            return packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        }

        /**
         * Takes a flattened component such as package, slash, class, where a leading dot in the
         * class part is read relative to the package. No task flag is added. Any exception from
         * building or starting the intent gives false.
         */
        protected boolean safetyJump(@NonNull Context context, @NonNull String component) {
            try {
                final Intent intent = new Intent();
                intent.setComponent(ComponentName.unflattenFromString(component));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * 跳转到指定intent
         *
         * @param intent  意图
         */
        protected boolean safetyJump(@NonNull Context context, @NonNull Intent intent) {
            // Returns true as soon as startActivity returns without throwing; that does not
            // confirm which screen appeared.
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * 打开应用
         *
         * @param pk 包名
         */
        protected boolean openApp(Context context, String pk) {
            // Launches only when checkPackInfo finds the package. Any exception during the launch
            // is logged and turns into false, so callers can chain another package after it.
            try {
                PackageManager packageManager = context.getPackageManager();

                if (checkPackInfo(context, pk)) {
                    Intent intent = packageManager.getLaunchIntentForPackage(pk);
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                MLog.error(TAG, "open app", e);
            }
            return false;
        }

        /**
         * 检测应用是否安装
         *
         * @param packageName 包名
         */
        private boolean checkPackInfo(Context context, String packageName) {
            // NameNotFoundException is the only failure caught; it leaves packInfo null, so the
            // result is false for a package that is not installed.
            PackageInfo packInfo = null;
            try {
                packInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                MLog.error(TAG, "checkPackInfo NameNotFoundException: %s", e);
            }
            return packInfo != null;
        }

        /**
         * Toast提示
         */
        protected void toast(Context context, String message) {
            // Long toast through this project's Toast class, used by the handlers for their
            // manual-steps hints.
            Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
            t.show();
        }
    }
}
