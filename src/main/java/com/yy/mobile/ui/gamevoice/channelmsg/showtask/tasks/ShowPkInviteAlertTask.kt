/*
 * Shows a PK invite dialog built from a ShowPkInviteView message and sends the user's answer to
 * IPkInviteManager. The constructor copies the message fields and reads the current channel ids
 * and user id at that moment, so later requests use those captured values. show opens the dialog
 * and starts a one-second countdown tick. The ok and cancel callbacks run their requests on the io
 * scheduler and handle results on the main thread. Dismissing the dialog disposes the countdown
 * and any pending request subscriptions.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks

import android.app.Activity
import com.yy.magerpage.util.MLog
import com.yy.mobile.ui.gamevoice.channel.pk.PkInviteDialog
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk
import com.garvato.business.ent.pb.codec.PbResponse
import com.garvato.business.gamevoice.IPkInviteManager
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ShowPkInviteAlertTask(context: Activity, alert: YypRoomPlayPk.ShowPkInviteView) {

    companion object {
        const val TAG = "ShowPkInviteAlertTask"
    }

    private var mDispose: Disposable? = null
    private var mCancleDispose: Disposable? = null
    private var mOkDispose: Disposable? = null

    /**
     * Action strings and button labels are copied from the message's cancel and ok entries in
     * init.
     */
    private val mCancelAction: String
    private val mConfirmAction: String
    private val mContent: String
    private val mCountDown: Int
    private val mCancelButton: String
    private val mConfirmButton: String
    /**
     * sid and ssid come from the message, while targetSid and targetSsid below are the channel the
     * user is in when this object is built. Both pairs are sent with accept and cancel.
     */
    private val sid: Long
    private val ssid: Long

    private val targetSid: Long
    private val targetSsid: Long

    /**
     * Weak, so joinUrl skips navigation once the activity is gone; the dialog, however, is built
     * with the activity itself.
     */
    private val mActivity: WeakReference<Activity>

    private val uid: Long

    private val mDialog: PkInviteDialog

    init {
        mCancelAction = alert.cancel.getAction()
        mConfirmAction = alert.ok.getAction()

        mContent = alert.content
        mCountDown = alert.countDown
        mCancelButton = alert.cancel.getText()
        mConfirmButton = alert.ok.getText()
        sid = alert.sid
        ssid = alert.ssid

        mActivity = WeakReference(context)
        targetSid = CoreManager.getGameVoiceCore().currentTopSid
        targetSsid = CoreManager.getGameVoiceCore().currentSubChannelSid
        uid = CoreManager.getAuthCore().userId

        // The ok, cancel and dismiss handlers are passed as function references, so the dialog's
        // buttons and dismissal drive the requests and cleanup below.
        mDialog = PkInviteDialog(context,
                mContent,
                mConfirmButton,
                mCancelButton,
                mCountDown, ::onClickOk, ::onClickCancel, false,::onDismiss)
    }

    /**
     * Routes by prefix. A url starting with "http" (which covers "https") opens in a web view, one
     * starting with "yygamevoice" goes through navTo, and any other non-empty url shows an update
     * toast. An empty url, or a missing activity, does nothing.
     */
    private fun joinUrl(url: String) {
        if (mActivity.get() != null && !FP.empty(url)) {
            if (url.startsWith("http")) {
                NavigationUtils.toJSSupportedWebView(mActivity.get(), url)
            } else if (url.startsWith("yygamevoice")) {
                NavigationUtils.navTo(mActivity.get(), url)
            } else {
                SingleToastUtil.showToast("目前版本不支持活动，请更新最新版本")
            }
        }
    }

    /**
     * Passed to the dialog as its cancel handler in init.
     */
    private fun onClickCancel() {
        // Declining sends cancelInvitePk with the value 2 and the same ids as accepting; errors are
        // only logged, and a toast shows only for a non-zero code with a message.
        mCancleDispose = CoreManager.getCore(IPkInviteManager::class.java).cancelInvitePk(uid, sid, ssid,
                2, targetSid, targetSsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PbResponse> { resp ->
                    if (resp.code != 0 && resp.msg?.isNotEmpty() == true) {
                        toast(resp.msg)
                    }
                }, Consumer<Throwable> { t ->
                    t.message?.let { MLog.e(TAG, it) }
                })
    }

    /**
     * Accepting sends the same ids as declining, minus the value 2. A non-zero code shows its
     * message only when there is one, a zero code is just logged, and errors are logged only when
     * they carry a message.
     */
    private fun onClickOk() {
        mOkDispose = CoreManager.getCore(IPkInviteManager::class.java).acceptPkInvite(uid, sid, ssid, targetSid, targetSsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PbResponse> { resp ->
                    if (resp.code != 0) {
                        if (resp.msg?.isNotEmpty() == true) {
                            toast(resp.msg)
                        }
                    } else {
                        MLog.d(TAG, "接受邀请成功 resp=$resp")
                    }
                }, Consumer<Throwable> { t ->
                    t.message?.let { MLog.e(TAG, it) }
                })
    }

    /**
     * Passed to the dialog as its dismiss handler. Disposing here stops countdown ticks and keeps
     * late request results from toasting after the dialog has closed.
     */
    private fun onDismiss() {
        mDispose?.dispose()
        mCancleDispose?.dispose()
        mOkDispose?.dispose()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Returns the user id captured at construction; it is not read again later.
     */
    fun getUid(): Long {
        return uid
    }

    fun show() {
        mDialog.show()

        // Disposing the previous countdown keeps a second call to show from running two timers.
        mDispose?.dispose()

        // interval(0, 1s) emits at once and then once per second, and take caps it at mCountDown
        // ticks. For example, mCountDown 5 gives ticks 0 to 4 over about four seconds, and
        // mCountDown 0 gives no tick at all.
        mDispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCountDown.toLong())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer<Long> {
                    // Each tick is delivered on the main thread, so the dialog can update its view
                    // directly.
                    mDialog.onCountDown()
                })
                .subscribe(Functions.emptyConsumer(), RxUtils.errorConsumer("inviteStartCountDown"))
    }
}
