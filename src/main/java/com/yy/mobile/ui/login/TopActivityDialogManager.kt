/*
 * Keeps one DialogManager per visible activity, so code anywhere can show or dismiss a dialog on
 * the top activity without holding a reference. getCurrentTopDialogManager creates and caches the
 * manager for GarvaToApp's current visible activity on first use, and showProgressDialog goes
 * through it. remove and closeCurrentTopDialogManager dismiss a showing dialog and drop the entry.
 */
package com.yy.mobile.ui.login

import android.app.Activity
import android.app.Dialog
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.log.MLog
import java.util.WeakHashMap

/**
 * 在一处显示的工具类，其它地方都可以调用它的，不需要保持引用，就可以在不同的地方显示相同的dialog
 */
object TopActivityDialogManager {

    const val TAG: String = "TopActivityDialogManager"

    /**
     * Weak keys let an activity be garbage collected without an explicit remove, and its entry
     * goes with it.
     */
    private val mTopActivityDialogMap = WeakHashMap<Activity, DialogManager>()

    /**
     * Drops every entry but dismisses none of the dialogs still showing.
     */
    fun clear() {
        mTopActivityDialogMap.clear()
    }

    fun closeCurrentTopDialogManager(){
        val mTopActivity = GarvaToApp.getCurrentVisibleActivity()
        if (mTopActivity != null) {
            remove(mTopActivity)
        }
    }

    fun getCurrentTopDialogManager(): DialogManager? {
        var dialogManager: DialogManager? = null
        val mTopActivity = GarvaToApp.getCurrentVisibleActivity()
        // With no visible activity this returns null and caches nothing.
        if (mTopActivity != null) {
            dialogManager = mTopActivityDialogMap.get(mTopActivity)
            if (dialogManager == null) {
                dialogManager = DialogManager(mTopActivity)
                mTopActivityDialogMap.put(mTopActivity, dialogManager)
            }
        }
        return dialogManager
    }

    fun remove(activity: Activity) {
        MLog.info(TAG, "before remove size:" + mTopActivityDialogMap.size)
        val dialogManager: DialogManager? = mTopActivityDialogMap.get(activity)
        if (dialogManager != null) {
            val dialog: Dialog = dialogManager.getDialog()
            if (dialog.isShowing()) {
                dialogManager.dismissDialog()
            }
            // The entry is removed after the dismissal, so a later lookup for this activity builds
            // a fresh manager.
            mTopActivityDialogMap.remove(activity)
        }
        MLog.info(TAG, "after remove size:" + mTopActivityDialogMap.size)
    }

    fun showProgressDialog(msg: String, cancelable: Boolean) {
        val dialogManager = getCurrentTopDialogManager()
        // Does nothing when no activity is visible.
        if (dialogManager != null) {
            dialogManager.showProgressDialog(dialogManager.getContext(), msg, cancelable)
        }
    }


}
