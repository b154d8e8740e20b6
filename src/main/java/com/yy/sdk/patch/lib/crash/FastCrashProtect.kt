package com.yy.sdk.patch.lib.crash

import android.content.Context
import android.os.SystemClock
import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper
import com.yy.g.patch.util.PatchLog
import com.yy.sdk.patch.lib.util.PatchUtil

class FastCrashProtect(private val application: ApplicationLike) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "patchsdk.FastCrashProtect"

    }

    /**
     * Captured once at construction, so it holds whatever handler was installed before this object
     * was created.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Fast-crash counting only runs when patching is enabled and TinkerApplicationHelper.isTinkerLoadSuccess allows it; the captured
     * default handler is still called on every path afterwards.
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        if (PatchUtil.isPatchEnabled(application.application)
                && TinkerApplicationHelper.isTinkerLoadSuccess(application)) {
            handleFastCrash()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    private fun handleFastCrash(): Boolean {
        PatchLog.debug(TAG, "--handleFastCrash--")
        val curTime = SystemClock.elapsedRealtime()
        // 启动的重定义时间戳
        val startTime = application.applicationStartElapsedTime
        // 如果crash时间与初始启动时的时间间隔小于重定义时间戳，则验证fastCrash防护开关
        if (curTime - startTime < 5 * 1000) {
            val version = TinkerApplicationHelper.getCurrentVersion(application)
            // Without a version there is no preference key, so nothing is counted.
            if (version.isNullOrEmpty()) {
                return false
            }
            val sp = application.application.getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE)
            val fastCrashCount = sp.getInt(version, 0) + 1
            PatchLog.debug(TAG, "--handleFastCrash version = $version" + ", fastCrashCount = $fastCrashCount--")
            // On the third fast crash for the same version, TinkerApplicationHelper.cleanPatch is called and the counter is
            // left as it is; before that, the count is stored under the version key.
            if (fastCrashCount >= 3) {
                TinkerApplicationHelper.cleanPatch(application)
            } else {
                // commit() writes synchronously, so the count is saved before the process dies.
                sp.edit().putInt(version, fastCrashCount).commit()
            }

        }
        // Returns true for slow crashes as well, not only when a crash was counted.
        return true
    }
}
