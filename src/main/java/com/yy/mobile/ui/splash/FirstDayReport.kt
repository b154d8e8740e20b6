/*
 * Runs a batch of startup jobs once the app start has finished. These register broadcast
 * receivers, send statistics on push, the floating window and first-of-day login, count launches
 * and add a home-screen shortcut. report() is the entry point and posts all of them as one block
 * to NormalHandler. The helpers read and write CommonPref keys that persist across launches. An
 * AtomicBoolean lets the launch count rise only once per process, and the shortcut work is pushed
 * back to an idle moment and an IO thread.
 */
package com.yy.mobile.ui.splash

import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Build
import android.os.Looper

import com.yy.mobile.GarvaToApp
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.gamevoice.miniyy.MiniYYViewController
import com.yy.mobile.ui.notify.NotifyCenter
import com.yy.mobile.ui.notify.YYAppReceiver
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.TelephonyUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.os.RomUtils
import com.yy.mobile.util.permission.PermissionUtils
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.utils.NormalHandler
import com.garvato.business.config.ConfigService
import com.garvato.business.statistic.BluetoothReceiver
import com.garvato.common.core.CoreManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object FirstDayReport {

    private val startCnt = AtomicBoolean(false)

    private const val TAG = "FirstDayReport"

    /**
     * Nothing here guards against repeat calls, so each call registers both receivers again; only
     * startupCnt's counter step is limited to once per process.
     */
    fun report() {
        NormalHandler.postAfterStartFinish {
            registerAppReceiver()
            reportBluetooth()
            NotifyCenter.getInstance().reportCheckPushStatus()
            reportFloatStatus()
            isTodayFirstLogin()
            startupCnt()
            addShortcut()
            MLog.info(TAG, "FirstDayReport")
        }
    }

    /**
     * 判断是否当天登录
     */
    internal fun isTodayFirstLogin() {
        val key = "k_last_login_time"
        // With no stored value, the 2010 default differs from today's string, so a fresh install
        // reports.
        val lastLoginTime = CommonPref.instance().getString(key, "2010-01-01")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val currentDataStr = dateFormat.format(Date())
        // Today's date is saved before the comparison, so a second call on the same day returns
        // early. Dates compare as plain yyyy-MM-dd strings in the device's default time zone.
        CommonPref.instance().putString(key, currentDataStr)
        if (lastLoginTime == currentDataStr) {
            return
        }
        // The report carries checkShowOpenFloatWindow's 0 or 1 flag.
        CoreManager.getStatisticCore().reportTodayFirstLogin(checkShowOpenFloatWindow())
    }

    internal fun registerAppReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.almefen.zhuiyin.push.receiver.msg")
            addAction("com.almefen.zhuiyin.CLEAR_IM_MSG")
            // Priority 100 places this receiver among others when these actions arrive as ordered
            // broadcasts.
            priority = 100
        }
        // The receiver is registered on the application context, and nothing here unregisters it.
        BasicConfig.getInstance().appContext.registerReceiver(YYAppReceiver(), filter)
    }

    internal fun reportBluetooth() {
        val filter = IntentFilter().apply {
            // Only ACL-connected events reach BluetoothReceiver.
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        BasicConfig.getInstance().appContext.registerReceiver(BluetoothReceiver(), filter)
    }

    internal fun reportFloatStatus() {
        val floatingSetting = MiniYYViewController.getInstance().floatingSetting
        // The four setting strings map to codes 1 to 4, and any other value, null included, is
        // reported as 0.
        var value = "0"
        if ("floating_setting_always_show" == floatingSetting) {
            value = "1"
        } else if ("floating_setting_channel_always_show" == floatingSetting) {
            value = "2"
        } else if ("floating_setting_new_msg_channel_show" == floatingSetting) {
            value = "3"
        } else if ("floating_setting_always_hide_new" == floatingSetting) {
            value = "4"
        }
        CoreManager.getStatisticCore().reportFloatingSetting(value)

        val floatWindowOpAllowed = PermissionUtils.isFloatWindowOpAllowed(GarvaToApp.getContext())
        // The permission reports 1 when granted and 2 when denied.
        val value2 = if (floatWindowOpAllowed) "1" else "2"
        CoreManager.getStatisticCore().reportFloatWindowPermission(value2)
    }

    fun startupCnt() {
        // getAndSet returns the old value, so only the first call in a process sees false and
        // bumps the count, for example from a stored 4 to 5. The read and the write are separate
        // steps, and the flag is what keeps them from running twice.
        if (!startCnt.getAndSet(true)) {
            val pref = CommonPref.instance()
            val key = "k_app_start_count"
            val cnt = pref.getInt(key, 0)
            CommonPref.instance().putInt(key, cnt + 1)
        }
        // The host replace map is asked for on every call, unlike the count.
        CoreManager.getCore(ConfigService::class.java).requestHostReplaceMap()
    }

    /**
     * 启动完成后空闲时添加桌面快捷方式（MIUI、Flyme 除外）
     */
    internal fun addShortcut() {
        // This posts again after start finish, then waits until the message queue of the thread
        // running this Runnable goes idle.
        NormalHandler.postAfterStartFinish(Runnable {
            Looper.myQueue().addIdleHandler {
                // The pref reads and the shortcut call run on an IO thread. The ADD_SHORTCUT flag
                // makes the shortcut a one-time action across launches.
                Observable.just("create").subscribeOn(Schedulers.io()).subscribe({
                    val hasShortcug = CommonPref.instance().getBoolean("ADD_SHORTCUT", false)
                    val isMiUi = RomUtils.isMiUi()
                    val isFlyme = TelephonyUtils.isFlyme()
                    if (!hasShortcug && !isMiUi && !isFlyme) {
                        AppHelperUtils.addShortcut()
                        CommonPref.instance().putBoolean("ADD_SHORTCUT", true)
                    }
                }, { e: Throwable ->
                    MLog.error(TAG, "addShortcut", e)
                })
                // Returning false removes this idle handler after its first run.
                false
            }
        })
    }


    private fun checkShowOpenFloatWindow(): String {
        // Gives "0" only on API 25 (N_MR1) or later when overlay permission is missing; every
        // other case gives "1".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && !PermissionUtils.isFloatWindowOpAllowed(GarvaToApp.getContext())) "0" else "1"
    }
}
