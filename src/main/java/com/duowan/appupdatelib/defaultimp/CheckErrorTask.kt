/*
 * Runnable posted by CheckResultCallback.onError: it logs a warning, then calls dismiss and attach
 * on the callback's update context.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.logger.DelegatingLogger

class CheckErrorTask(val owner:CheckResultCallback) : Runnable {
    override fun run() {
        DelegatingLogger.w("DefaultChecker", " processCheckResult onError")
        owner.updateHelper.dismiss()
        owner.updateHelper.attach(owner.updateHelper)
    }
}
