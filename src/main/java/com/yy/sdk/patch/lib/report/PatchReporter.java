/*
 * Static helpers that pack patch outcomes into StatisContent records and submit them through
 * HiidoSDK under an action name. Load and apply results share reportResult and differ only in the
 * action string, while download results and plain events build their own field sets.
 */
package com.yy.sdk.patch.lib.report;

import android.content.Context;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.g.patch.util.AppInfoUtils;
import com.yy.g.patch.util.PatchLog;

public class PatchReporter {

    /**
     * Every report ends here; act is the event name the record is filed under.
     */
    public static void sendReport(StatisContent prop, String act) {
        HiidoSDK.instance().reportStatisticContent(act, prop);
    }

    public static void reportLoad(Context context, int resultCode, String resultMessage, String patchVersion) {
        reportResult(context, resultCode, resultMessage, patchVersion, "patchload");
    }

    /**
     * Unlike the other reports, this one stores the SDK version under hsdkver instead of psdkver
     * and adds the download URL.
     */
    public static void reportDownloadResult(Context context, int result, String errmsg, String patchver, String url) {
        StatisContent prop = new StatisContent();
        prop.put("result", result);
        prop.put("errmsg", errmsg);
        prop.put("appver", AppInfoUtils.getVersionName(context));
        prop.put("hsdkver", "1.8.3");
        prop.put("url", url);
        prop.put("patchver", patchver);
        sendReport(prop, "patchdownload");
        PatchLog.debug("patchsdk.PatchReporter", "down patch report result: " + result + ",errmsg: " + errmsg);
    }


    /**
     * Fields sent are the result code, message, app version, SDK version and patch version; the
     * app version is read once and reused in the debug log line.
     */
    public static void reportResult(Context context, int resultCode, String resultMessage, String patchVersion, String act) {
        StatisContent prop = new StatisContent();
        String appver = AppInfoUtils.getVersionName(context);
        prop.put("result", resultCode);
        prop.put("errmsg", resultMessage);
        prop.put("appver", appver);
        prop.put("psdkver", "1.8.3");
        prop.put("patchver", patchVersion);
        sendReport(prop, act);
        PatchLog.debug("patchsdk.PatchReporter", "reportResult result:" + resultCode + ",errmsg:" + resultMessage
                + ",patchVer:" + patchVersion
                + ",appVer:" + appver
                + ",act:" + act);
    }

    public static void reportApplyResult(Context context, int resultCode, String resultMessage, String patchVersion) {
        reportResult(context, resultCode, resultMessage, patchVersion, "patchapply");
    }

    /**
     * Carries no result or error fields, only versions, so the action name alone says what
     * happened.
     */
    public static void reportEvent(Context context, String act, String patchVersion) {
        StatisContent prop = new StatisContent();

        prop.put("appver", AppInfoUtils.getVersionName(context));
        prop.put("psdkver", "1.8.3");
        prop.put("patchver", patchVersion);
        sendReport(prop, act);
    }

}
