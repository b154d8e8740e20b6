/*
 * Reacts to a screenshot by reading the parent-mode state once from SecurityCore. On the main
 * thread it then opens ShotScreenActivity with the image path and reports the event. If that mode
 * is on, or no user is logged in, nothing opens and the case is only logged.
 */
package com.yy.mobile.ui.shotscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.auth.IAuthCore
import com.garvato.business.security.SecurityCore
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers

class ShotScreenCallback(val context: Context) : IShotScreenCallback {

    companion object {
        private const val TAG = "ShotScreenCallback"
    }

    @SuppressLint("CheckResult")
    override fun onShotScreen(path: String) {
        MLog.info(TAG, "onShotScreen->%s", path)
        // The returned Disposable is not kept, so nothing here cancels this subscription.
        CoreManager.getCore(SecurityCore::class.java)
                .getParentModeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "getParentMode:$it")
                    // getState() true means the mode is on, and only the false branch goes on to
                    // the login check.
                    if (!it.getState()) {
                        val authCore = CoreManager.getCore(IAuthCore::class.java)
                        if (authCore.isLogined) {
                            val intent = Intent(context, ShotScreenActivity::class.java)
                            // Whatever reads the path on the receiving side must use this same key
                            // string.
                            intent.putExtra("KEY_SHOT_SCREEN_PATH", path)
                            context.startActivity(intent)
                            //上报截屏
                            CoreManager.getCore(StatisticReport::class.java).reportShotScreen()
                        } else {
                            MLog.info(TAG, "not login")
                        }
                    } else {
                        MLog.info(TAG, "teenager mode is open")
                    }
                }) {
                    RxUtils.errorConsumer("parent mode error")
                }
    }
}
