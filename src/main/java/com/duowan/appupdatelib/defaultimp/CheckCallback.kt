/*
 * Routes the outcome of a check request back into DefaultChecker, or, on failure, into a posted
 * CheckErrorRunnable.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.listener.NetworkService
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.utils.UpdateUtils

class CheckCallback(val owner:DefaultChecker,val updateHelper: UpdateContext) : NetworkService.RequestCallback2 {
    override fun onError(throwable: Throwable) {
        UpdateUtils.postDelayed(CheckErrorRunnable(this, throwable), 0)
    }

    override fun onSuccess(result: String?) {
        // A null body is passed on as an empty string.
        owner.processResult(result ?: "",updateHelper)
    }


}
