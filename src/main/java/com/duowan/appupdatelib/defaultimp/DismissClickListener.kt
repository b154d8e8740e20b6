/*
 * Negative-button handler for the auto-update dialog: it reports action 9 and closes the dialog.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.DialogInterface

class DismissClickListener(val owner: DefaultUpdateRemind) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.dispatchRemindAction(9)
        dialog.dismiss()
    }
}
