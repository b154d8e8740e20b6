/*
 * Runs an update check in two stages. request sends the query through the context's NetworkService
 * with a CheckCallback, and that callback later passes the response body to processResult, which
 * parses it with the context and checks it with a DefaultConfigXmlChecker.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.listener.RequestExecutor
import com.duowan.appupdatelib.listener.UpdateChecker
import com.duowan.appupdatelib.listener.UpdateContext

class DefaultChecker : RequestExecutor {
    private val updateChecker: UpdateChecker = DefaultConfigXmlChecker()

    override fun request(url: String, params: RequestEntity, updateHelper: UpdateContext) {
        val request = updateHelper.service
        // With no service on the context, nothing is sent and no callback ever fires.
        request?.request(url, params, CheckCallback(this,updateHelper))
    }

    fun processResult(result: String, updateProxy: UpdateContext) {
        val entity = updateProxy.parseUpdate(result)
        // Each check gets a fresh CheckResultCallback bound to this call's context.
        updateChecker.check(entity, CheckResultCallback(updateProxy))
    }

    private companion object CheckerCompanion {
        val TAG:String = "DefaultChecker"
    }


}
