/*
 * Stores the update library's persistent state in a private SharedPreferences file through the
 * string-based accessors of BasePrefs. The single instance is built lazily from UpdateManager's
 * context, so that context must be available before the first getInstance call. Saving an update
 * entity records the target version, APK file name, force flag and rule id. The sign and timestamp
 * are written by AppUtils.buildSign through setSign and setTimeStamp.
 */
package com.duowan.appupdatelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.appupdatelib.bean.UpdateEntity;
import com.duowan.appupdatelib.UpdateManager;

public class UpdatePref extends BasePrefs {
    private static volatile UpdatePref instance;

    private UpdatePref(SharedPreferences settings) {
        super(settings);
    }

    public static UpdatePref getInstance() {
        if (instance == null) {
            synchronized (UpdatePref.class) {
                if (instance == null) {
                    // The context is read from UpdateManager only on first use; later calls reuse
                    // the instance built then.
                    SharedPreferences settings = UpdateManager.INSTANCE.getContext().getSharedPreferences("UpdatePref", Context.MODE_PRIVATE);
                    instance = new UpdatePref(settings);
                }
            }
        }
        return instance;
    }

    public void saveUpdateEntity(UpdateEntity info) {
        // The version string itself is used as a key, so each version keeps its own rule id next
        // to the generic RULE_ID entry. For example, version "1.2.0" with rule 7 stores "1.2.0" ->
        // "7".
        putInt(info.getVer(), info.getRuleId());
        putString2("TARGET_VER", info.getVer());
        putString2("TARGET_APK_FILE_NAME", info.getTargetApkFileName());
        // The force flag is stored under UPDATE_TYPE as "true" or "false", and getUpdateTypeInt
        // maps it to 1 or 0.
        putBoolean("UPDATE_TYPE", info.getIsForce());
        putInt("RULE_ID", info.getRuleId());
    }

    public String getCacheDir() {
        return getString("CACHE_DIR", "");
    }

    public int getUpdateTypeInt() {
        return getBoolean("UPDATE_TYPE", false) ? 1 : 0;
    }

    public boolean isForceUpdate() {
        return getBoolean("UPDATE_TYPE", false);
    }

    public int getUpgradeType() {
        return getIntWithDefault("UPGRADE_TYPE", 0);
    }

    public String getSign() {
        // The sign lives under the short key n, the same key that setSign writes.
        return getString("n", "");
    }

    public void setSourceVer(String sourceVer) {
        putString2("SOURCE_VER", sourceVer);
    }

    public String getSourceVer() {
        return getString("SOURCE_VER", "");
    }

    public String getTargetApkFileName() {
        return getString("TARGET_APK_FILE_NAME", "");
    }

    public String getTargetVer() {
        return getString("TARGET_VER", "");
    }

    public String getTimeStamp() {
        // Returns null, not an empty string, when no timestamp has been stored, unlike the string
        // getters above.
        return getValue("TIME_STAMP");
    }

    public void setCacheDir(String cacheDir) {
        putString2("CACHE_DIR", cacheDir);
    }

    public void setSign(String sign) {
        putString2("n", sign);
    }

    public void setTimeStamp(String timeStamp) {
        putString2("TIME_STAMP", timeStamp);
    }

    public int getRuleId() {
        // Returns -1 when no rule id has been saved.
        return getInt("RULE_ID");
    }

    public void setUpgradeType(int type) {
        putInt("UPGRADE_TYPE", type);
    }

    public void savePackageName(String packageName) {
        putString2("PACKAGE_NAME", packageName);
    }

    /**
     * Whether the user stopped the update; nothing in the library sets it, so it reads false
     * unless the app stored it.
     */
    public boolean isStopped() {
        return getBoolean("STOPPED", false);
    }
}
