/*
 * Decides whether an automatic update check should run. It reads the last auto-dialog time from
 * AppUpdatePref and allows the check only when that time falls on a different calendar day and
 * more than 12 hours ago. Network type is only logged.
 */
package com.yy.mobile.ui.update

import com.yy.mobile.GarvaToApp
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

class DayCheckUpdateBusiness : ICheckUpdateBusiness {

    /**
     * 12 h as 43,200,000 ms.
     */
    private val UPDATE_QUERY_INTERVAL: Long = 12 * 60 * 60 * 1000

    /**
     * Compares year, month and day in the default time zone, not a 24-hour window.
     */
    private fun isTheSameDay(busDate: Date, date: Date): Boolean {
        val firstCal = Calendar.getInstance()
        firstCal.time = busDate
        val secondCal = Calendar.getInstance()
        secondCal.time = date
        return firstCal[Calendar.YEAR] == secondCal[Calendar.YEAR] && firstCal[Calendar.MONTH] == secondCal[Calendar.MONTH] &&
                firstCal[Calendar.DAY_OF_MONTH] == secondCal[Calendar.DAY_OF_MONTH]
    }

    private fun isWifi(): Boolean {
        return try {
            // True only when NetworkUtils reports type 1; any exception yields false.
            NetworkUtils.getNetworkType(GarvaToApp.getContext()) == 1
        } catch (e: Exception) {
            false
        }
    }

    override fun reallyCheckUpdate(): Boolean {
        val lastCheckTimestamp = AppUpdatePref.instance().lastShowAutoUpdateDialogTime
        val currentTimestamp = System.currentTimeMillis()
        // 12h
        val isTheSameDay = isTheSameDay(Date(lastCheckTimestamp), Date(currentTimestamp))
        // abs keeps diff positive when the clock has moved backwards.
        val diff = abs(currentTimestamp - lastCheckTimestamp)
        // Needs both conditions; e.g. last at 20:00 and now 09:00 the next day (13 h) gives true,
        // while last at 23:00 and now 08:00 (9 h) gives false; if no time was stored (0), it gives
        // true.
        val reallyCheck = !isTheSameDay && diff > UPDATE_QUERY_INTERVAL
        MLog.info(
            this,
            "IsSameDay=%b, diff=%d, wifi=%b,reallyCheckUpdate=%b",
            isTheSameDay, diff, isWifi(), reallyCheck
        )
        return reallyCheck
    }
}
