/*
 * Uses reflection on platform and AndroidX internals to make an Activity look as if its resume
 * completed. It sets the framework's mCalled flag. For a FragmentActivity it also posts message 2
 * to its private handler, sets mResumed and runs pending fragment actions. All these steps share
 * one try block, so the first failing lookup skips every later step and is only logged. The
 * private helper fires the Application's activity-resumed callbacks for the activity and lets any
 * reflection exception reach its caller.
 */
package com.yy.mobile.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import com.yy.mobile.util.log.MLog
import java.lang.reflect.Method

object ActivitySecurityLifeUtils {
    const val TAG = "ActivitySecurityLifeUtils"
    fun fixResumeSuperNotCalledException(activity: Activity) {
        try {
            // Mark super.onResume() as called so the framework check passes
            val rfMCalled = Activity::class.java.getDeclaredField("mCalled")
            if (rfMCalled != null) {
                rfMCalled.isAccessible = true
                // Indexed syntax calls Field.set(activity, true), and the log reads the value back
                // through Field.get.
                rfMCalled[activity] = true
                MLog.info(TAG, "set mCalled:%s", rfMCalled[activity])
            }
            // Bring the FragmentActivity's own resume state along as well
            if (activity is FragmentActivity) {
                var rfMHandleId = FragmentActivity::class.java.getDeclaredField("mHandler")
                if (rfMHandleId != null) {
                    rfMHandleId.isAccessible = true
                    var mHandlerObject = rfMHandleId[activity]
                    if (mHandlerObject is Handler) {
                        // The message is only queued, so the handler acts on it later on its
                        // looper, after the flag writes below have run.
                        mHandlerObject.sendEmptyMessage(2)
                        MLog.info(TAG, "sendEmptyMessage 2")
                    }
                }
                var rfmResume = FragmentActivity::class.java.getDeclaredField("mResumed")
                if (rfmResume != null) {
                    rfmResume.isAccessible = true
                    rfmResume[activity] = true
                    MLog.info(TAG, "set mResumed:%s", rfmResume[activity])
                }
                var rfMFragmentsId = FragmentActivity::class.java.getDeclaredField("mFragments")
                if (rfMFragmentsId != null) {
                    rfMFragmentsId.isAccessible = true
                    var fragmentValue = rfMFragmentsId[activity]
                    if (fragmentValue is FragmentController) {
                        // Runs queued fragment transactions now, after mResumed is already true.
                        fragmentValue.execPendingActions()
                        MLog.info(TAG, "execPendingActions")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends processing here and is logged, not rethrown.
            e.printStackTrace()
            MLog.error(TAG, "fixResumeSuperNotCalledException", e)
        }
    }
    private fun dispatchActivityResumed(activity: Activity) {
        val dispatchResume : Method = Application::class.java.getDeclaredMethod(
            "dispatchActivityResumed",
            Activity::class.java,
        )
        if (dispatchResume != null) {
            dispatchResume.setAccessible(true)
            dispatchResume.invoke(activity.application, activity)
            MLog.info(TAG, "dispatchActivityResumed:%s", activity)
        }
    }
}
