/*
 * A dialog with a message, an accept button labelled with a seconds countdown, and a cancel
 * button. Construction inflates the layout, wires the buttons and registers the dialog as a core
 * client, and dismiss unregisters it again. Both buttons, the countdown reaching zero and an
 * invite-status report all close it through dismiss. Nothing inside advances the countdown, so the
 * owner must call onCountDown for each tick.
 */
package com.yy.mobile.ui.gamevoice.channel.pk

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lib_zxing.R
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk
import com.garvato.business.gamevoice.IPkMessageClient
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

class PkInviteDialog (
        val mContext: Context,
        var mMessage: String,
        var okLabel: String = "邀请",
        var cancelLabel: String = "取消",
        var countDown: Int = 15,
        private val onOkClick: (() -> Unit)? = null,
        private val onCancelClick: (() -> Unit)? = null,
        private val canCanceledOnClickBackKey: Boolean = false,
        private val onDismiss: (() -> Unit)? = null
) : Dialog(mContext, com.almefen.zhuiyin.R.style.MyAlertDialogStyle) {

    private val rootView: View = View.inflate(mContext, com.almefen.zhuiyin.R.layout.dialog_pk_invite, null)

    init {
        window?.setContentView(rootView)
        initView(rootView)
        CoreManager.registerAnnotatedClient(this)
    }

    private fun initView(view: View) {
        // The listener is set only when a callback was given. It then fires on every dismissal,
        // button clicks and countdown expiry included.
        onDismiss?.let { callback ->
            setOnDismissListener {
                callback.invoke()
            }
        }
        setCancelable(canCanceledOnClickBackKey)
        setCanceledOnTouchOutside(canCanceledOnClickBackKey)

        view.findViewById<TextView>(R.id.message)!!.text = mMessage

        view.findViewById<TextView>(R.id.btn_ok)!!.apply {
            text = """ 
            $okLabel(${countDown}s)
            """.trimIndent()
            setOnClickListener {
                // Dismiss runs before the callback, so the dialog is already unregistered when
                // onOkClick acts.
                dismiss()
                onOkClick?.invoke()
            }
        }
        view.findViewById<TextView>(R.id.btn_cancel)!!.apply {
            text = cancelLabel
            setOnClickListener {
                dismiss()
                onCancelClick?.invoke()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        CoreManager.unregisterClient(this)
    }

    fun onCountDown() {
        // The count is decremented before the test. Starting at 15, the first call shows 14s, and
        // the call that reaches 0 closes the dialog instead of showing 0s.
        if(--countDown == 0) {
            dismiss()
            return
        }
        rootView.findViewById<TextView>(R.id.btn_ok)!!.text = """
            $okLabel(${countDown}s)
            """.trimIndent()
    }

    @CoreClientListener(coreClientClass = IPkMessageClient::class)
    fun onUpdatePkInviteListStatus(report: YypRoomPlayPk.InviteStatusReport) {
        // Any invite status report closes the dialog, whatever it contains.
        dismiss()
    }
}
