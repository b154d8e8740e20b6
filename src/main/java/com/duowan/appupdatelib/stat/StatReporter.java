package com.duowan.appupdatelib.stat;

import android.content.Context;

import com.duowan.appupdatelib.logger.DelegatingLogger;
import com.yy.hiidostatis.api.StatisContent;

/**
 * Reports the update library's statistics (the keys below name the fields). No statistics server
 * is reached here: each record is written to the update log.
 */
public class StatReporter {
    public static final StatReporter instance = new StatReporter();
    private static final String TAG = "StatReporter2";

    private Context context;

    public void init(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void reportStat(StatisContent content) {
        if (content == null) {
            return;
        }
        DelegatingLogger.INSTANCE.i(TAG, "reportStat " + content);
    }

    public String getRuleIdKey() {
        return "ruleid";
    }

    public String getSourceVerKey() {
        return "sver";
    }

    public String getTargetVerKey() {
        return "tver";
    }

    public String getUpgradeTypeKey() {
        return "upgradetype";
    }

    public String getStateKey() {
        return "state";
    }

    public String getStageKey() {
        return "stage";
    }

    public String getReasonKey() {
        return "reason";
    }

    public String getUrlKey() {
        return "url";
    }

    public String getServerIpKey() {
        return "serverip";
    }

    public String getRspCodeKey() {
        return "rspcode";
    }

    public String getReqConsumeKey() {
        return "reqconsume";
    }

    public String getDownloadConsumeKey() {
        return "downloadconsume";
    }

    public String getMergeConsumeKey() {
        return "mergeconsume";
    }

    public String getPkgCapacityKey() {
        return "pkgcapacity";
    }
}
