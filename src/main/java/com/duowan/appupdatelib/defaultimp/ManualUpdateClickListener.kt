/*
 * Handles the dialog button that starts an update: it starts the download of the entity given at
 * construction, reports remind action 8 to the controller, logs the step and closes the dialog.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.DialogInterface
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.logger.DelegatingLogger

/**
 * 项目描述：手动更新按钮点击监听器
 */

internal class ManualUpdateClickListener(
        private val controller: DefaultUpdateRemind,
        private val updateContext: UpdateContext,
        private val updateInfo: UpdateEntity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Uses the default arguments, so the download is not silent and has no done callback.
        updateContext.startDownload(updateInfo)
        controller.dispatchRemindAction(8)
        DelegatingLogger.i("DefaultUpdateRemind", "showManualUpdateDialog: download ")
        dialog.dismiss()
    }
}
