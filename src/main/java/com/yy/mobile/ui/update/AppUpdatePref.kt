/*
 * Stores update-related state in a private SharedPreferences file named "AppUpdatePref", reached
 * through one lazily created instance. It keeps the rule ids whose update dialog should not be
 * shown again, the last install-failure report status, and the time the auto update dialog was
 * last shown. AppUpdateProxy reads and writes the status, and DayCheckUpdateBusiness reads the
 * time.
 */
package com.yy.mobile.ui.update

import android.content.Context
import android.content.SharedPreferences

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.YSharedPref

class AppUpdatePref private constructor(preferences: SharedPreferences) : YSharedPref(preferences) {

    companion object {
        private const val LAST_CHECK_VERSION_TIME = "LAST_CHECK_VERSION_TIME"
        private const val NO_CHECK_RULE_ID = "NO_CHECK_RULE_ID"

        /**
         * 上报安装失败状态
         */
        private const val REPORT_INSTALL_FAILED_STATUS = "REPORT_INSTALL_FAILED_STATUS"

        private var sInst: AppUpdatePref? = null

        /**
         * Synchronized so that concurrent first calls create only one instance, built on the app
         * context from BasicConfig.
         */
        @Synchronized
        fun instance(): AppUpdatePref {
            if (sInst == null) {
                sInst = AppUpdatePref(
                    BasicConfig.getInstance()
                        .appContext
                        .getSharedPreferences("AppUpdatePref", Context.MODE_PRIVATE)
                )
            }
            return sInst as AppUpdatePref
        }
    }

    /**
     * 不再显示该版本，标识对应的规则id
     */
    fun addNoShowUpdateDialogRuleId(id: Int) {
        // Reads the stored list, starts an empty one if none exists, and skips an id already
        // present, so each id is stored once.
        var ruleIds: MutableList<Int>? = getIntList(NO_CHECK_RULE_ID)
        if (ruleIds == null) ruleIds = mutableListOf()
        if (ruleIds.contains(id)) return
        ruleIds.add(id)
        MLog.info("AppUpdatePref", "addNoShowUpdateDialogRuleId %s", id.toString())
        putIntList(NO_CHECK_RULE_ID, ruleIds)
    }

    fun isNoShowUpdateDialog(id: Int): Boolean {
        // Returns false when no list has been stored yet.
        return getIntList(NO_CHECK_RULE_ID)?.let { ruleIds ->
            MLog.info("AppUpdatePref", "isNoShow %s", ruleIds.contains(id).toString())
            ruleIds.contains(id)
        } ?: false
    }

    /**
     * 上次记录的安装失败上报状态
     */
    var lastReportInstallFailedStatus: Int
        get() = getInt(REPORT_INSTALL_FAILED_STATUS, -1)
        set(status) = putInt(REPORT_INSTALL_FAILED_STATUS, status)

    /**
     * 上次显示自动更新弹框时间
     */
    val lastShowAutoUpdateDialogTime: Long
        get() = getLong(LAST_CHECK_VERSION_TIME, 0)

    /**
     * Records the current wall-clock millis; until this runs, lastShowAutoUpdateDialogTime reads
     * back 0.
     */
    fun setLastShowAutoUpdateDialogTime() =
        putLong(LAST_CHECK_VERSION_TIME, System.currentTimeMillis())
}
