/*
 * Default update UI. Each show method first checks through isActivityAlive that the context is a
 * live Activity, and does nothing but log if it is not. When a dialog does appear, it reports a
 * pop through dispatchRemindAction(10). Button taps go to separate listener classes, which call
 * back into dispatchRemindAction with their own codes.
 */
package com.duowan.appupdatelib.defaultimp

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.listener.UpdateDialogView
import com.duowan.appupdatelib.logger.DelegatingLogger
import com.duowan.appupdatelib.utils.InstallUtils
import com.duowan.appupdatelib.utils.ResultReporter
import java.io.File

class DefaultUpdateRemind : UpdateDialogView {
    /**
     * isUpdate chooses between the update-aware install, which also gets the entity, and a plain
     * install of the file.
     */
    override fun fileExsitsPrompt(updateInfo: UpdateEntity, file: File,isUpdate:Boolean) {
        if (isUpdate) {
            InstallUtils.installUpdate(updateInfo,file)
        }else{
            InstallUtils.installFile(file)
        }

    }

    /**
     * Not cancelable, so the user must tap a button. The positive button starts the download and
     * the negative one only dismisses; each reports its own action code.
     */
    override fun showAutoUpdateDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {

    val context=updateHelper.getContext()
    if (isActivityAlive(context)) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(updateInfo.getDes())
        builder.setCancelable(false)
        builder.setPositiveButton("", DownloadClickListener(this,updateHelper, updateInfo))
        builder.setNegativeButton("", DismissClickListener(this))
        val dialog = builder.create()
        dialog.show()
        dispatchRemindAction(10)
    }
        // This line is logged even when no dialog was shown.
        DelegatingLogger.i(TAG, "showAutoUpdateDialog: show ")
}
    @TargetApi(17)
    fun isActivityAlive(context: Context?): Boolean {
        if (context != null && context is Activity) {
            if (context.isFinishing) {
                DelegatingLogger.w(TAG, "activity is finishing")
                return false
            }
            // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed) {
                DelegatingLogger.w(TAG, "activity is isDestroyed")
                return false
            }
            return true
        }
        return false
    }

    override fun showForceDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {
        val context=updateHelper.getContext()
        if (isActivityAlive(context)) {
            // Shows a progress dialog that cannot be cancelled and starts the download right away,
            // with no user choice.
            ProgressDialog.show(context,"","",false,false)
            dispatchRemindAction(10)
            updateHelper.startDownload(updateInfo)

        }
        DelegatingLogger.i(TAG, "showForceDialog: show ")

    }

    /**
     * Shows a short toast, and only when the context is a live Activity.
     */
    override fun showIsDownloading(updateHelper: UpdateContext) {
        if (isActivityAlive(updateHelper.getContext())) {
            Toast.makeText(updateHelper.getContext(), "新版本正在下载", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Same shape as the auto dialog, but the buttons go to ManualUpdateClickListener and
     * RemindLaterClickListener.
     */
    override fun showManualUpdateDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {
        val context=updateHelper.getContext()
        if (isActivityAlive(context)) {
            val builder = AlertDialog.Builder(context)

            builder.setMessage(updateInfo.getDes())
            builder.setCancelable(false)
            builder.setPositiveButton("", ManualUpdateClickListener(this,updateHelper, updateInfo))
            builder.setNegativeButton("", RemindLaterClickListener(this))
            val dialog = builder.create()
            dialog.show()
            dispatchRemindAction(10)
        }
        DelegatingLogger.i(TAG, "showManualUpdateDialog: show ")
    }

    override fun showNoUpdateDialog(updateHelper: UpdateContext) {
        val context=updateHelper.getContext()
        if (isActivityAlive(context)) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("未检测到新版本")
            // Unlike the other dialogs, this one can be cancelled with back, since it offers no
            // action.
            builder.setCancelable(true)
            builder.setPositiveButton("",DismissOnlyClickListener)
            val dialog = builder.create()
            dialog.show()
            dispatchRemindAction(10)
        }

        DelegatingLogger.i(TAG, "showNoUpdateDialog: show ")
    }

    /**
     * Maps action codes to report calls: 8 to reportDownloadNow, 9 to reportDownloadLastTime, and
     * 10 to reportPopDialog. Any other value is ignored.
     */
    fun dispatchRemindAction(action:Int){
        when(action){
            8-> ResultReporter.reportDownloadNow()
            9->ResultReporter.reportDownloadLastTime()
            10->ResultReporter.reportPopDialog()
        }
    }

    companion object UpdateRemindCompanion {
        private val TAG: String = "DefaultUpdateRemind"
    }

}
