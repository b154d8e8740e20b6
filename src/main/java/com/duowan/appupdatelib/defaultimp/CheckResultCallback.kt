/*
 * Receives the verdict of an UpdateChecker and defers acting on it by posting a task through
 * UpdateUtils: CheckSuccessTask for a result, CheckErrorTask for an error.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateChecker
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.utils.UpdateUtils

class CheckResultCallback(val updateHelper: UpdateContext) : UpdateChecker.CheckCallback {

    override fun onResult(updateEntity: UpdateEntity) {
        // Both tasks read updateHelper back through this callback, so the context stays reachable
        // until they run.
        UpdateUtils.postDelayed(CheckSuccessTask(this,updateEntity), 0)
    }

    override fun onError() {
        UpdateUtils.postDelayed(CheckErrorTask(this), 0)
    }

}
