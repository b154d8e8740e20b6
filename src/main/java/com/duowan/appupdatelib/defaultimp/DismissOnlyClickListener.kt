/*
 * Closes the dialog on any button click and does nothing else; one shared instance serves every
 * dialog.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.DialogInterface

/**
 * 项目描述：关闭弹框监听器
 */

internal object DismissOnlyClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
