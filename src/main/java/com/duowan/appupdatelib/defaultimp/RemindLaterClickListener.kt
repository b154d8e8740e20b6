/*
 * Reports remind action 9 to the controller and closes the dialog when its button is clicked.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.DialogInterface

/**
 * 项目描述：用报提醒用户监听器
 */

internal
class RemindLaterClickListener(private val controller: DefaultUpdateRemind) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        controller.dispatchRemindAction(9)
        dialog.dismiss()
    }
}
