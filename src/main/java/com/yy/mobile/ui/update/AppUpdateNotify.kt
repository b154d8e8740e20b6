/*
 * Shows download and update status as a single system notification, posted under one fixed id so
 * each post replaces the last and cancel removes it. The constructor creates one
 * NotificationCompat builder and looks up the NotificationManager. notifyMsg and notifyProgress
 * then change fields on that same builder and post it again, so values set by one call stay on the
 * builder for the next.
 */
package com.yy.mobile.ui.update

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp

class AppUpdateNotify(context: Context) {

    /**
     * Shared by notify and cancel, so every post overwrites the same notification entry.
     */
    private val notifyId = 998

    private var updateNotification: NotificationCompat.Builder? = null
    private var updateNotificationManager: NotificationManager? = null

    private var updateIntent: Intent? = null
    private var updatePendingIntent: PendingIntent? = null

    init {
        // The builder is created once and reused by every later call, and it is tied to the
        // channel id given here.
        updateNotification = NotificationCompat.Builder(context, "com.almefen.zhuiyin.low")
        updateNotification?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setSmallIcon(R.drawable.ic_launcher_gv_lollipop)
            } else {
                setSmallIcon(R.drawable.ic_launcher_gv)
            }
        }

        // The service is cast as nullable; if it is null, every notify and cancel call does
        // nothing.
        updateNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    /**
     * 取消通知
     */
    fun cancel() {
        updateNotificationManager?.cancel(notifyId)
    }

    fun notifyMsg(ticker: String, msg: String) {
        updateNotification?.apply {
            setTicker(ticker)
            setContentTitle(ticker)
            setContentText(msg)
            setContentIntent(updatePendingIntent)
            val updateNotificationManager = updateNotificationManager
            updateNotificationManager?.notify(notifyId, build())
        }
    }

    /**
     * @param percent 下载进度
     */
    fun notifyProgress(percent: Int, current: Long, total: Long) {
        // Picks the title from percent: 1..99 gives download_in, 100 or more gives download_done,
        // and 0 or below gives download_start; e.g. 0 gives start, 42 gives in progress, 100 gives
        // done.
        val ticker: Int = when (percent) {
            in 1..99 -> {
                R.string.download_in
            }
            else -> {
                if (percent >= 100) R.string.download_done else R.string.download_start
            }
        }
        updateNotification?.apply {
            // Later progress posts update the shown notification without sounding or vibrating
            // again.
            setOnlyAlertOnce(true)
            setContentTitle(GarvaToApp.getContext().getString(ticker))
            setContentText("$percent%")
            // Bar maximum is total and position is current, both narrowed to Int; false means a
            // determinate bar.
            setProgress(total.toInt(), current.toInt(), false)
            setContentIntent(updatePendingIntent)
            updateNotificationManager?.notify(notifyId, build())
        }
    }
}
