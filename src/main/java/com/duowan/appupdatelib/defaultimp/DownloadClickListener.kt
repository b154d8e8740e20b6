/*
 * Positive-button handler for the auto-update dialog: it starts the download for the entity,
 * reports action 8, logs, and closes the dialog.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.DialogInterface
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.logger.DelegatingLogger

class DownloadClickListener(val owner: DefaultUpdateRemind, val updateHelper: UpdateContext, val updateEntity: UpdateEntity) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        // The extra true argument is passed to the context's startDownload; the force dialog calls
        // it without this argument.
        updateHelper.startDownload(updateEntity, true)
        owner.dispatchRemindAction(8)
        DelegatingLogger.i("DefaultUpdateRemind", "showAutoUpdateDialog: download ")
        dialog.dismiss()
    }
}
