/*
 * Shows a confirmation dialog that fills the screen width and displays a title and description
 * supplied by the caller. Each of its two buttons calls the matching listener method and then
 * closes the dialog.
 */
package com.yy.mobile.ui.home.moment.post

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.almefen.zhuiyin.R

class SwitchImageConfirmDialog(context: Context, private val dialogTitleValue: String,
                               private val dialogDescValue: String,
                               val listener: OnEnterListener) : Dialog(context, R.style.dialog_fullscreen_menu) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_switch_image_confirm)
        // Tapping outside is ignored, so a button normally ends the dialog. The back key can still
        // cancel it, and then neither listener method runs.
        setCanceledOnTouchOutside(false)


        window?.let {
            it.attributes.width = it.windowManager.defaultDisplay.width
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawable(ColorDrawable(0x0000))
        }

        val dialogTitle = findViewById<TextView>(R.id.dialogTitle)!!
        dialogTitle.text = dialogTitleValue
        val dialogDesc = findViewById<TextView>(R.id.dialogDesc)!!
        dialogDesc.text = dialogDescValue

        // The listener runs before dismiss, so its callback executes while the dialog is still
        // showing.
        findViewById<TextView>(R.id.btnCancel)!!.setOnClickListener {
            listener.onCancel()
            dismiss()
        }

        findViewById<TextView>(R.id.btnEnter)!!.setOnClickListener {
            listener.onEnter()
            dismiss()
        }
    }
}
