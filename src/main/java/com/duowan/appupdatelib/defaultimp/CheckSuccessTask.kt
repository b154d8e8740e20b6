/*
 * Runnable posted by CheckResultCallback when a check yields an UpdateEntity: it logs, calls
 * dismiss on the update context, then hands the entity to that context's handleUpdate.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.logger.DelegatingLogger

class CheckSuccessTask(val owner:CheckResultCallback,val updateEntity: UpdateEntity) : Runnable {
    override fun run() {
        DelegatingLogger.i("DefaultChecker", " processCheckResult onSuccess")
           owner.updateHelper.dismiss()
           owner.updateHelper.handleUpdate(updateEntity,owner.updateHelper)

    }
}
