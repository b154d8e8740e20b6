/*
 * Supplies build values: the distribution channel, which is cached in a static field after the
 * first lookup, and an integer build number read from the manifest meta-data.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mcxiaoke.packer.helper.PackerNg;
import com.yy.mobile.util.log.MLog;

public class AppMetaDataUtil {
    public static final String TAG = "AppMetaDataUtil";
    /**
     * An empty value means not yet resolved. Once set, it is never recomputed, so the "official"
     * fallback is cached as well.
     */
    private static String channelID = "";

    public static String getChannelID(Context context) {
        if (!TextUtils.isEmpty(channelID)) {
            return channelID;
        }
        channelID = PackerNg.getChannel(context);
        // When the packer yields no channel, "official" is used instead.
        if (FP.empty(channelID)) {
            MLog.info(TAG, "获取渠道名称");
            channelID = "official";
        }
        MLog.info(TAG, "getChannelID:" + channelID);
        return channelID;
    }

    public static String getSchemaChannel(Context context) {
        return getChannelID(context);
    }

    public static int getSvnBuildVersion(Context context) {
        try {
            if (context != null) {
                String pkgName = context.getPackageName();
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                return appInfo.metaData.getInt("SvnBuildVersion");
            }
            return 0;
        } catch (Exception e) {
            MLog.error(TAG, e.toString());
            return 0;
        }
    }
}
