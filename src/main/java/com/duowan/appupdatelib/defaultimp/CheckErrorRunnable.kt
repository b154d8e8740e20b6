/*
 * Runnable posted by CheckCallback when a check request fails: it calls dismiss, then attach with
 * the same context as argument, then logs the failure message.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.logger.DelegatingLogger

class CheckErrorRunnable(val owner:CheckCallback,val throwable: Throwable) : Runnable {
    override fun run() {
        owner.updateHelper.dismiss()
        owner.updateHelper.attach(owner.updateHelper)
        DelegatingLogger.i("DefaultChecker", "check error ${throwable.message}")
    }
}
