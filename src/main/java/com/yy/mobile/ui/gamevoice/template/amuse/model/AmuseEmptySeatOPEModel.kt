/*
 * Backs the operation panel for one mic seat: observable flags describe the seat and which actions
 * to offer, and each action sends a TemplateCore.optMic request for the seat at position, passing
 * the current user's id as both user arguments. Replies are handled on the main thread, where they
 * log, show a toast and dismiss the panel's dialog. Every subscription goes into one
 * CompositeDisposable, which the dismiss listener installed by the dialog setter clears, so
 * dismissing the dialog drops any request still in flight. The dialog should be assigned before
 * any action runs; otherwise closeDialog has nothing to dismiss and nothing here clears pending
 * requests.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.model

import android.app.Dialog
import android.content.DialogInterface
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.yy.mobile.RxBus
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.gamevoice.channelview.AmuseCarryMicDialog
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class AmuseEmptySeatOPEModel {
    val isLock = ObservableBoolean()
    val isOnMic = ObservableBoolean()
    val position = ObservableInt()
    val isBanned = ObservableBoolean()
    /**
     * Recomputed on every read from isBanned: a banned seat gets the label for turning the seat's
     * sound back on, any other seat gets the label for closing it.
     */
    val bandText: String
        get() {
            return if (isBanned.get()) "打开此麦位声音" else "封闭此麦位声音"
        }
    var ableHugMic = ObservableBoolean()
    var ableCloseMic = ObservableBoolean()
    var ableOpenMic = ObservableBoolean()
    var ableBanMic = ObservableBoolean()

    /**
     * Held weakly so this model does not keep the dialog alive; once the dialog has been
     * collected, every closeDialog call does nothing.
     */
    var dialog: WeakReference<Dialog>? = null
        set(value) {
            // Overwrites any dismiss listener already on the new dialog; a null reference, or one
            // whose dialog is gone, installs nothing but is still stored.
            value?.get()?.setOnDismissListener(object :DialogInterface.OnDismissListener{
                override fun onDismiss(dialogInterface: DialogInterface?) {
                    // clear disposes the current subscriptions but leaves the container usable, so
                    // later actions on the same model can still add new ones.
                    compositeDisposable.clear()
                    MLog.info("VerifyActivity", "compositeDisposable.clear()")
                }

            })
            field = value
        }
    private val compositeDisposable = CompositeDisposable()


    /**
     * Hands the seat to AmuseCarryMicDialog, shown through the visible activity's fragment manager
     * with micId set to position, then dismisses this panel's dialog if it is showing, which also
     * clears pending requests.
     */
    fun handSomeBodyUpMic() {
        with(GarvaToApp.getCurrentVisibleActivity() as RxFragmentActivity) {
            supportFragmentManager?.let {
                val carryDialog = AmuseCarryMicDialog()
                carryDialog.micId = position.get()
                carryDialog.show(it, "AmuseCarryMicDialog")
            }
        }
        dialog?.get()?.takeIf {
            it.isShowing
        }?.dismiss()
    }

    /**
     * Sends CLOSE_MIC for this seat; only a successful lock is reported to the statistics core,
     * and that happens after the dialog is dismissed.
     */
    fun lockMicSeat() {
        val dispose = CoreManager.getCore(TemplateCore::class.java)
                .optMic(CoreManager.getAuthCore().userId,
                        CoreManager.getAuthCore().userId,
                        position.get().toInt(),
                        YypTemplateMic.OptMicType.CLOSE_MIC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            MLog.info("VerifyActivity", "optMic close empty suc")
                            toast("麦位已封锁")
                            // Dismissing fires the listener that clears the disposables and so
                            // disposes this subscription, but the remaining lines of this callback
                            // still run.
                            closeDialog()
                            CoreManager.getStatisticCore().reportMicSeatLocked()
                        },
                        {
                            MLog.error("VerifyActivity", "optMic close empty err:", it)
                            closeDialog()
                            // Falls back to a generic failure text when the error carries no
                            // message.
                            toast(it.message ?: "操作失败")
                        }
                )
        compositeDisposable.add(dispose)
    }

    /**
     * Same flow as lockMicSeat but sends OPEN_MIC, and nothing is reported to statistics on
     * success.
     */
    fun unLockMicSeat() {
        val dispose = CoreManager.getCore(TemplateCore::class.java)
                .optMic(CoreManager.getAuthCore().userId,
                        CoreManager.getAuthCore().userId,
                        position.get().toInt(),
                        YypTemplateMic.OptMicType.OPEN_MIC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            MLog.info("VerifyActivity", "optMic open empty suc")
                            toast("麦位封锁已解除")
                            closeDialog()
                        },
                        {
                            closeDialog()

                            MLog.error("VerifyActivity", "optMic open empty err:", it)
                            toast(it.message ?: "操作失败")
                        }
                )
        compositeDisposable.add(dispose)
    }

    /**
     * Puts the current user on this seat with UP_MIC; on success it posts a MicPlayReportEvent on
     * the RxBus carrying the user id, true, the mic from the reply and the string "1".
     */
    fun upMic() {
        compositeDisposable.add(CoreManager.getCore(TemplateCore::class.java)
                .optMic(CoreManager.getAuthCore().userId,
                        CoreManager.getAuthCore().userId,
                        position.get().toInt(),
                        YypTemplateMic.OptMicType.UP_MIC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info("VerifyActivity", "optMic up suc")
                    closeDialog()
                    RxBus.getDefault().post(MicPlayReportEvent(CoreManager.getAuthCore().userId,
                            true, it.mic,
                            "1"))
                }, {
                    MLog.error("VerifyActivity", "optMic up err: ${it.message}")
                    closeDialog()
                    toast(it.message ?: "操作失败")
                }
                ))
    }


    /**
     * Toggles the seat's sound: isBanned true sends UNBANNED_MIC and false sends BANNED_MIC; this
     * model never updates isBanned itself.
     */
    fun bandOrUnBandMic() {
        val dispose = CoreManager.getCore(TemplateCore::class.java)
                .optMic(CoreManager.getAuthCore().userId,
                        CoreManager.getAuthCore().userId,
                        position.get(),
                        if (isBanned.get()) YypTemplateMic.OptMicType.UNBANNED_MIC else YypTemplateMic.OptMicType.BANNED_MIC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            MLog.info("VerifyActivity", "optMic open empty suc")
                            // isBanned is read again when the reply arrives, so the text matches
                            // the sent operation only if the flag has not changed meanwhile; for
                            // example, a banned seat sends UNBANNED_MIC and gets the unmute text.
                            toast(if (isBanned.get()) "开麦成功" else "闭麦成功")
                            closeDialog()
                        },
                        {
                            closeDialog()
                            MLog.error("VerifyActivity", "optMic open empty err:", it)
                            toast(it.message ?: "操作失败")
                        }
                )
        compositeDisposable.add(dispose)
    }

    /**
     * Dismisses the dialog only if it has not been collected and is still showing; otherwise does
     * nothing.
     */
    private fun closeDialog() {
        dialog?.get()
                ?.takeIf { it.isShowing }?.dismiss()
    }
}
