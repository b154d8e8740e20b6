/*
 * Shows the update library's prompts as dialogs through one DialogManager, created lazily for the
 * context given at construction. Each update dialog turns off outside-touch dismissal and reports
 * its outcome through reportDialog: shown, confirmed or cancelled. Confirming starts the download
 * through the UpdateContext. Cancelling differs per dialog: the auto dialog stores its rule id,
 * and the force dialog exits the app. After onDestroy clears the context and manager, later dialog
 * calls show nothing.
 */
package com.yy.mobile.ui.update

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.UpdateContext
import com.duowan.appupdatelib.listener.UpdateDialogView
import com.duowan.appupdatelib.utils.InstallUtils
import com.duowan.appupdatelib.utils.ResultReporter
import com.duowan.appupdatelib.utils.UpdatePref
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.log.MLog
import java.io.File

class AppUpdateDialogImpl(context: Context) : UpdateDialogView, LifecycleObserver {

    private var mContext: Context? = null
    private var mDialogManager : DialogManager? = null
    private var TAG: String = "AppUpdateDialogImpl"

    init {
        mContext = context
    }

    /**
     * Creates the manager on first use and reuses it for later dialogs. Once onDestroy has cleared
     * the context it returns null, and callers' ?. chains then skip the dialog.
     */
    private fun getDialogManager() : DialogManager? {
        if(mContext != null && mDialogManager == null) {
            mDialogManager = DialogManager(mContext!!)
        }
        return mDialogManager
    }

    /**
     * Installs the already-downloaded file at once, without a dialog, whatever isSilent is.
     */
    override fun fileExsitsPrompt(updateInfo: UpdateEntity, file: File, isSilent: Boolean) {
        MLog.info(TAG, "fileExsitsPrompt")
        InstallUtils.installUpdate(updateInfo, file)
    }

    /**
     * Runs when the observed lifecycle owner is destroyed. It unregisters itself, dismisses an
     * open dialog so it does not outlive its context, and drops both references. Because of the
     * null check, a second call does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if(mContext != null) {
            LifecycleUtils.removeObserver(mContext!!, this)
            mDialogManager?.let {
                if(it.isDialogShowing()) {
                    it.dismissDialog()
                }
            }
            mContext = null
            mDialogManager = null

            Log.i("Lifecycle", "AppUpdateDialogImpl onDestroy")
        }
    }

    // 8: download confirmed, 9: dialog cancelled, 10: dialog shown
    fun reportDialog(flag: Int) {
        // Flags other than 8, 9 and 10 report nothing. Flag 8 also stores 1 as the last
        // install-failed status.
        when(flag) {
            8 -> {
                ResultReporter.reportDownloadNow()
                AppUpdatePref.instance().lastReportInstallFailedStatus = 1
            }
            9 -> ResultReporter.reportDownloadLastTime()
            10 -> ResultReporter.reportPopDialog()
        }
    }

    
    override fun showAutoUpdateDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {
        MLog.info(TAG, "showAutoUpdateDialog")

        // When a check-update business is set and it says no real check should happen, the method
        // returns before any dialog. With no business set, this check is passed.
        if (AppUpdateProxy.mCheckUpdateBusiness != null &&
            AppUpdateProxy.mCheckUpdateBusiness != null &&
            !AppUpdateProxy.mCheckUpdateBusiness!!.reallyCheckUpdate()
        ) {
            return
        }

        if(mContext != null) {
            var dialogManager : DialogManager? = getDialogManager()

            // Confirm starts the download and reports flag 8. Cancel reports flag 9 and adds the
            // current update rule's id to AppUpdatePref's no-show list.
            dialogManager?.showNewStyleDialog(mContext!!.getString(R.string.app_update_title), updateInfo.getDes(), 2,
                mContext!!.getString(R.string.download_now), mContext!!.getString(R.string.str_later), object : DialogManager.OkCancelDialogListener {
                    override fun onOk() {
                        updateHelper?.let {
                            updateHelper.startDownload(updateInfo)
                        }
                        reportDialog(8)
                    }

                    override fun onCancel() {
                        reportDialog(9)
                        val rule = UpdatePref.getInstance()
                        // Throws if UpdatePref returns no instance, because the result is asserted
                        // non-null.
                        val id = rule!!.getRuleId()
                        AppUpdatePref.instance().addNoShowUpdateDialogRuleId(id)
                    }
                })

            // Set after showing, on the dialog the manager now holds, so tapping outside does not
            // dismiss it.
            dialogManager?.dialog?.setCanceledOnTouchOutside(false)

            reportDialog(10)

            // Only the auto dialog records when it was shown; the force and manual dialogs do not.
            AppUpdatePref.instance().setLastShowAutoUpdateDialogTime()
        }

    }

    /**
     * Same layout as the auto dialog, but with no business check, and the second button quits:
     * cancelling reports flag 9 and then exits the app through GarvaToApp.gContext.
     */
    override fun showForceDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {
        MLog.info(TAG, "showForceDialog")
        if(mContext != null) {
            var dialogManager : DialogManager? = getDialogManager()
            dialogManager?.showNewStyleDialog(mContext!!.getString(R.string.app_update_title), updateInfo.getDes(), 2,
                mContext!!.getString(R.string.download_now), mContext!!.getString(R.string.download_quit), object : DialogManager.OkCancelDialogListener {
                    override fun onOk() {
                        updateHelper?.let {
                            updateHelper.startDownload(updateInfo)
                        }
                        reportDialog(8)
                    }

                    override fun onCancel() {
                        reportDialog(9)
                        GarvaToApp.gContext.exit()
                    }
                })
            dialogManager?.dialog?.setCanceledOnTouchOutside(false)
            reportDialog(10)
        }

    }

    /**
     * Shows only a toast; updateHelper is not used.
     */
    override fun showIsDownloading(updateHelper: UpdateContext) {
        SingleToastUtil.showToast("正在下载...")
    }


    
    /**
     * Same dialog as the auto one, but cancelling only reports flag 9. No rule id is stored and no
     * show time is recorded.
     */
    override fun showManualUpdateDialog(updateInfo: UpdateEntity, updateHelper: UpdateContext) {
        MLog.info(TAG, "showManualUpdateDialog")
        if(mContext != null) {
            var dialogManager : DialogManager? = getDialogManager()
            dialogManager?.showNewStyleDialog(mContext!!.getString(R.string.app_update_title), updateInfo.getDes(), 2,
                mContext!!.getString(R.string.download_now), mContext!!.getString(R.string.str_later), object : DialogManager.OkCancelDialogListener{
                    override fun onOk() {
                        updateHelper?.let {
                            updateHelper.startDownload(updateInfo)
                        }
                        reportDialog(8)
                    }

                    override fun onCancel() {
                        reportDialog(9)
                    }
                })

            dialogManager?.dialog?.setCanceledOnTouchOutside(false)

            reportDialog(10)
        }
    }

    
    override fun showNoUpdateDialog(updateHelper: UpdateContext) {
        MLog.info(TAG, "showNoUpdateDialog")
        if(mContext != null) {
            var dialogManager : DialogManager? = getDialogManager()
            // Passes an empty second-button text, and both callbacks are empty.
            dialogManager?.showNewStyleDialog(mContext!!.getString(R.string.app_update_check_title), mContext!!.getString(R.string.update_recent), mContext!!.getString(
                R.string.btn_ok), "", object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                }

                override fun onCancel() {
                }
            })
            // Unlike the other dialogs, this one can be dismissed by tapping outside.
            dialogManager?.dialog?.setCanceledOnTouchOutside(true)

            reportDialog(10)
        }
    }

}
