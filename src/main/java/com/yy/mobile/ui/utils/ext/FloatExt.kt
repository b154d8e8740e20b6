/*
 * Converts Float dimensions between dp, sp and pixels through the app-wide context, and formats
 * Long millisecond timestamps into Chinese relative-time strings. The timestamp functions take
 * ceiling-rounded seconds, minutes and hours and floored days from the difference to now. They
 * then pick the first bucket whose count exceeds one. toTimeLineList uses the same buckets without
 * taking the absolute value and splits its text on a hyphen into number and unit.
 */
package com.yy.mobile.ui.utils.ext

import com.yy.mobile.GarvaToApp
import com.yy.mobile.util.DimenConverter
import java.text.SimpleDateFormat
import java.util.Date

fun Float.dp2px(): Int = DimenConverter.dip2px(GarvaToApp.gContext, this)

fun Float.px2dp(): Int = DimenConverter.px2dip(GarvaToApp.gContext, this)

fun Float.sp2px(): Int = DimenConverter.sp2px(GarvaToApp.gContext, this)

fun Float.px2sp(): Int = DimenConverter.px2sp(GarvaToApp.gContext, this)


fun Long.convertTimeStamps(): String {
    val buffer = StringBuffer()
    var isBeforeTime = false
    var flag = (System.currentTimeMillis() - this).toLong()
    // A difference of zero or less means the timestamp is now or later, and isBeforeTime marks
    // that case after flag is made positive.
    if (flag <= 0) {
        flag = -flag
        isBeforeTime = true
    }
    val seconds = Math.ceil(flag.toDouble() / 1000).toLong()
    val minuteSeconds = 60
    // Long division truncates before the double division, e.g. 90,000 ms gives 1500, then 1.5,
    // ceiling 2 minutes, while hours give 1 and days give 0, so the result is 2分钟前.
    val minutes = Math.ceil(flag / minuteSeconds / 1000.0).toLong()
    val hours = Math.ceil(flag / minuteSeconds / minuteSeconds / 1000.0).toLong()
    val days = Math.floor(flag / 24 / minuteSeconds / minuteSeconds / 1000.0).toLong()
    val date = Date(this.toLong())
    // Needs days of at least 2, e.g. 2 days past gives 前天 HH:mm and 400 days gives yyyy-MM-dd.
    if (days - 1 > 0) {
        when {
            1 == days.toInt() -> buffer.append(SimpleDateFormat((if (isBeforeTime) "明" else "昨") + "天 HH:mm").format(date))
            2 == days.toInt() -> buffer.append(SimpleDateFormat((if (!isBeforeTime) "前" else "后") + "天 HH:mm").format(date))
            days.toInt() >= 365 -> buffer.append(SimpleDateFormat("yyyy-MM-dd").format(date))
            else -> buffer.append(SimpleDateFormat("MM-dd HH:mm").format(date))
        }

    } else if (hours - 1 > 0) {
        when {
            // Reached for 24 to 47 hours, e.g. 30 hours past yields 昨天前 because days floors to 1.
            hours >= 24 -> buffer.append(if (isBeforeTime) "明天后" else "昨天前")
            else -> buffer.append(hours.toString() + "小时" + (if (!isBeforeTime) "前" else "后"))
        }
    } else if (minutes - 1 > 0) {
        when (minutes) {
            // 3,590,000 ms gives 59.833 minutes, ceiling 60, while hours stay at 1, so this reads
            // 1小时前.
            60L -> buffer.append("1小时" + (if (!isBeforeTime) "前" else "后"))
            else -> buffer.append(minutes.toString() + "分钟" + (if (!isBeforeTime) "前" else "后"))
        }
    } else {
        // Differences up to about one minute, e.g. 60,000 ms giving minutes of 1, read as 刚刚.
        buffer.append("刚刚")
    }
    return buffer.toString()
}

fun Long.convertTimeStamps2(): String {
    // Whole seconds until the timestamp, e.g. 5,400,000 ms ahead gives 1 小时 30 分钟后, and a past
    // timestamp gives negative numbers.
    val second = ((this - System.currentTimeMillis()) / 1000.toLong()).toLong()
    return (second / 3600).toString() + " 小时 " + (second - 3600 * (second / 3600)) / 60 + " 分钟后"
}


/**
 * Uses the same buckets as convertTimeStamps, but the last bucket prints rounded-up seconds, e.g.
 * 45,200 ms past gives 46秒前.
 */
fun Long.convertTimeStamps3(): String {
    val buffer = StringBuffer()
    var isBeforeTime = false
    var flag = (System.currentTimeMillis() - this).toLong()
    if (flag <= 0) {
        flag = -flag
        isBeforeTime = true
    }

    val seconds = Math.ceil(flag.toDouble() / 1000).toLong()
    val minuteSeconds = 60
    val minutes = Math.ceil(flag / minuteSeconds / 1000.0).toLong()
    val hours = Math.ceil(flag / minuteSeconds / minuteSeconds / 1000.0).toLong()
    val days = Math.floor(flag / 24 / minuteSeconds / minuteSeconds / 1000.0).toLong()

    val date = Date(this.toLong())
    if (days - 1 > 0) {
        when {
            1 == days.toInt() -> buffer.append(SimpleDateFormat((if (isBeforeTime) "明" else "昨") + "天 HH:mm").format(date))
            2 == days.toInt() -> buffer.append(SimpleDateFormat((if (!isBeforeTime) "前" else "后") + "天 HH:mm").format(date))
            days.toInt() >= 365 -> buffer.append(SimpleDateFormat("yyyy-MM-dd").format(date))
            else -> buffer.append(SimpleDateFormat("MM-dd HH:mm").format(date))
        }
    } else if (hours - 1 > 0) {
        when {
            hours >= 24 -> buffer.append(if (!isBeforeTime) "昨天前" else "明天后")
            else -> buffer.append(hours.toString() + "小时" + (if (isBeforeTime) "后" else "前"))
        }
    } else if (minutes - 1 > 0) {
        when (minutes) {
            60L -> buffer.append("1小时" + (if (isBeforeTime) "后" else "前"))
            else -> buffer.append(minutes.toString() + "分钟" + (if (isBeforeTime) "后" else "前"))
        }
    } else {
        buffer.append(seconds.toString() + "秒" + (if (isBeforeTime) "后" else "前"))
    }
    return buffer.toString()
}

fun Long.toTimeLineList(): List<String> {
    val date = Date(this.toLong())
    // No absolute value is taken, so a future timestamp makes every count non-positive and ends in
    // the empty-string case.
    val flag = System.currentTimeMillis() - this.toLong()
    val seconds = Math.ceil(flag.toDouble() / 1000).toLong()
    val minuteSeconds = 60
    val minutes = Math.ceil(flag / minuteSeconds / 1000.0).toLong()
    val hours = Math.ceil(flag / minuteSeconds / minuteSeconds / 1000.0).toLong()
    val days = Math.floor(flag / 24 / minuteSeconds / minuteSeconds / 1000.0).toLong()
    val result = when {
        // The days pattern splits into two parts: the zero-padded day, then the month followed by
        // 月.
        days - 1 > 0 -> SimpleDateFormat("dd-MM月").format(date)
        hours - 1 > 0 -> when {
            hours >= 24 -> SimpleDateFormat("dd-MM月").format(date)
            else -> hours.toString() + "-" + "小时前"
        }
        minutes - 1 > 0 -> when (minutes) {
            60L -> "1-小时前"
            else -> minutes.toString() + "-" + "分钟前"
        }
        // 59,500 ms gives minutes of 1 but seconds of 60, so it reads 1-分钟前, and 1,000 ms or less
        // falls to the empty case.
        seconds - 1 > 0 -> when (seconds) {
            60L -> "1-分钟前"
            else -> seconds.toString() + "-" + "秒前"
        }
        else -> ""
    }
    // Bucketed text gives a two-element list, and the empty case gives a single empty string.
    return result.split("-").toList()
}
