/*
 * Identifies device vendors and ROMs from Build.MANUFACTURER, Build.MODEL and system properties
 * read through SystemPropertiesProxy, and on EMUI clears an InputMethodManager field so that it
 * drops a view it holds. fixLeak keeps the reflected Field in static state shared by all calls, so
 * once a lookup succeeds later calls reuse it. The other methods are stateless checks.
 */
package com.yy.mobile.util.os;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;

/**
 * 如果有新的手机需要更新判断规则
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class RomUtils {

    private static final String TAG = "RomUtils";

    // Cached mLastSrvView field; it stays null until a lookup succeeds, and a failed lookup leaves
    // it null, so the next call tries again.
    private static Field field = null;
    // Once false, fixLeak returns before touching the input method manager.
    private static boolean hasField = true;

    /**
     * 华为EMUI键盘内存泄漏
     */
    public static void fixLeak(Context targetActivity) {
        // Only EMUI devices get the workaround.
        if (!isEMUI(targetActivity)) {
            MLog.info(TAG, "not EMUI , return.");
            return;
        }

        if (!hasField) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) targetActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Candidate field names, tried in order.
        String[] mLastSrvViewNames = {"mLastSrvView"};
        for (String ml : mLastSrvViewNames) {
            try {
                if (field == null) {
                    // getDeclaredField throws NoSuchFieldException when the class lacks the field,
                    // and the Throwable catch below logs it.
                    field = imm.getClass().getDeclaredField(ml);
                }
                if (null == field) {
                    hasField = false;
                }
                if (null != field) {
                    // setAccessible allows writing the field even if it is not public; setting it
                    // to null drops the manager's reference.
                    field.setAccessible(true);
                    field.set(imm, null);
                    MLog.info(TAG, "fix leak success");
                }
            } catch (Throwable t) {
                t.printStackTrace();
                MLog.info(TAG, "fix leak failed , error : %s", t.getMessage());
            }
        }
    }

    public static String getHandSetInfo(){
        // One line per Build field, each with a Chinese label, joined by newlines.
        String handSetInfo =
            "手机型号:" + Build.MODEL +
                "\n系统版本:"+ Build.VERSION.RELEASE +
                "\n产品型号:"+ Build.PRODUCT +
                "\n版本显示:"+ Build.DISPLAY +
                "\n系统定制商:"+ Build.BRAND +
                "\n设备参数:"+ Build.DEVICE +
                "\n开发代号:"+ Build.VERSION.CODENAME +
                "\nSDK版本号:"+ Build.VERSION.SDK_INT +
                "\nCPU类型:"+ Build.CPU_ABI +
                "\n硬件类型:"+ Build.HARDWARE +
                "\n主机:"+ Build.HOST +
                "\n生产ID:" + Build.ID +
                "\nROM制造商:" + Build.MANUFACTURER;
        return handSetInfo;
    }

    public static boolean isEMUI(Context context) {
        // Any non-empty value of this property counts as EMUI; SystemPropertiesProxy gives "" when
        // the property cannot be read, which returns false.
        final String version = SystemPropertiesProxy.get(context, "ro.build.hw_emui_api_level");
        if (TextUtils.isEmpty(version)) {
            return false;
        }

        MLog.debug(TAG, "isEMUI = %s;Build.MANUFACTURER = %s", version, Build.MANUFACTURER);

        return true;
    }

    public static boolean isH2OS(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Matches the manufacturer "oneplus" in any letter case.
        if (manufacturer.equalsIgnoreCase("oneplus")) {
            return true;
        }

        return false;
    }
    
    public static boolean isSony() {
        return Build.MANUFACTURER.equalsIgnoreCase("sony");
    }

    public static boolean isSamsung() {
        // Substring match, so any manufacturer containing "samsung" counts, unlike the exact
        // matches in isSony and isVivo.
        return Build.MANUFACTURER.toLowerCase().contains("samsung");
    }

    public static boolean isVivo() {
        return Build.MANUFACTURER.equalsIgnoreCase("bbk") || Build.MANUFACTURER.equalsIgnoreCase("vivo");
    }

    public static boolean isOPPO() {
        return Build.MANUFACTURER.toUpperCase().contains("OPPO");
    }

    // Each entry is "BRAND" or "BRAND MODEL" split on single spaces; BRAND must be a
    // case-insensitive substring of the manufacturer and, when present, the second token a
    // substring of the model. Example: "Xiaomi MI 8" splits into three tokens and matches a
    // manufacturer containing XIAOMI and a model containing MI, while "8" is ignored. Empty
    // entries are skipped, and a null array returns false.
    public static boolean isIncludeMe(String[] deviceArr){
        if(deviceArr == null){
            return false;
        }
        if(deviceArr != null && deviceArr.length > 0){
            for (String device : deviceArr) {
                if(TextUtils.isEmpty(device)){
                    continue;
                }
                String[] brandModel = device.split(" ");
                if(brandModel.length > 0){
                    if(Build.MANUFACTURER.toUpperCase().contains(brandModel[0].toUpperCase())){
                        if(brandModel.length <= 1){
                            return true;
                        }
                        if(Build.MODEL.toUpperCase().contains(brandModel[1].toUpperCase())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断是否为MIUI系统
     *
     * @return true or false
     */
    public static boolean isMiUi() {
        // Same manufacturer check as MIUIUtils.isMiUi.
        return Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
    }
    
    /**
     * 判断是否为miui5系统
     */
    public static boolean isMiuiV5(Context context) {
        // Same check as MIUIUtils.isMiuiV5, with the property name written inline; only the exact
        // name "V5" returns true.
        final String versionName = SystemPropertiesProxy.get(context, "ro.miui.ui.version.name");
        
        if (versionName == null) {
            return false;
        }
        
        if (MIUIUtils.MIUI_V5.equals(versionName)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断是否为miui6或miui7系统
     */
    public static boolean isMiuiV6orV7(Context context) {
        final String versionName = SystemPropertiesProxy.get(context, "ro.miui.ui.version.name");
        
        if (versionName == null) {
            return false;
        }
        
        //V6 or V7
        if (MIUIUtils.MIUI_V6.equals(versionName) || "V7".equals(versionName)) {
            return true;
        }
        
        return false;
    }

    /**
     * 判断是否为 Flyme系统
     */
    public static boolean isMeizuFlymeOS(Context context){
        // Reads the display build id; null returns false here, and "" falls through to contains,
        // which also returns false.
        final String name = SystemPropertiesProxy.get(context, "ro.build.display.id");

        if(name == null){
            return false;
        }

        MLog.debug(TAG, "isMeizuFlymeOS = %s;Build.MANUFACTURER = %s", name, Build.MANUFACTURER);

        return name.toLowerCase().contains("flyme");
    }
    
    
}
