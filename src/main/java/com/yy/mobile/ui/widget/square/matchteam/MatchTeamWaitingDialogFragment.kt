/*
 * Shows a bottom dialog with a ring countdown while a quick team match runs, then either enters
 * the matched voice channel or swaps to a failure panel. onCreateView sets up the window and calls
 * initArgs, which reads the timeout and subscribes to the fail event and the server's QuickMatchBC
 * pushes. onViewCreated then calls initViews, which wires the buttons, starts the ring and sends
 * the request through quickMatch. Results from the request and from pushes are accepted only when
 * their token equals unique. When the ring ends, onTerminate drops the request and, on a real
 * timeout, timeOutMatchFail picks between the failure panel and the returned channel.
 */
package com.yy.mobile.ui.widget.square.matchteam

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.gamevoice.VoiceChannelFragment
import com.yy.mobile.ui.login.OneTouchLoginHelper
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.RingProgressView
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobilevoice.common.proto.MobservChannelRecommend
import com.garvato.business.channel.live.LiveCore
import com.garvato.business.ent.pb.PbService
import com.garvato.business.piazza.bean.QuickMatchResult
import com.garvato.business.piazzacore.TeamGameService
import com.garvato.business.security.SecurityCore
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.ixnofen.R as CoreR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tv.athena.util.toast.ToastUtils

/**
 * Dialog shown while a quick team match is running.
 */
class MatchTeamWaitingDialogFragment : RxAppCompatDialogFragment(), RingProgressView.OnProgressListener {

    /**
     * Handle of the pending quickMatch request. It is disposed in onTerminate and onDestroy, so no
     * result is delivered after the countdown ends.
     */
    private var disposable: Disposable? = null

    /**
     * Set only by the cancel button, so onTerminate can tell a user cancel from a timeout and skip
     * the failure path.
     */
    private var clickCancelMatch = false

    /**
     * Last result from quickMatch, or null when nothing usable has arrived. timeOutMatchFail reads
     * it to choose between the failure panel and entering the channel.
     */
    private var quickMatchResult: QuickMatchResult? = null

    /**
     * Countdown length handed to the ring; replaced from the arguments in initArgs.
     */
    private var timeOut = 8

    /**
     * Token of the current request. quickMatch sets it, and close, timeOutMatchFail and onDestroy
     * clear it. Results and pushes carrying any other token are ignored.
     */
    private var unique = ""

    /**
     * Clearing unique before dismissing stops a late push or result from navigating once the
     * dialog is gone. dismissAllowingStateLoss lets this run even after state is saved.
     */
    fun close() {
        unique = ""
        dismissAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    private fun initArgs() {
        // A missing argument, or a value of zero or less, falls back to DEFAULT_TIMEOUT; for
        // example newInstance(0) still runs a countdown of 8.
        arguments?.let { it ->
            timeOut = it.getInt(TIMEOUT, DEFAULT_TIMEOUT)
            if (timeOut <= 0) timeOut = DEFAULT_TIMEOUT
        }

        // Any event on this bus key dismisses the dialog. bindToLifecycle ends the subscription
        // together with the fragment.
        RxUtils.instance().addObserver<Any>("k_fail_match_team_action")
            .compose(bindToLifecycle<Any>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismissAllowingStateLoss()
            }
        // Only pushes with isMatch set and a token equal to unique lead anywhere. Navigation and
        // close happen only when the host is a BaseActivity whose checkNetToast returns true;
        // otherwise the dialog stays open and the countdown goes on.
        matchBroadcastDisposable = CoreManager.getCore(PbService::class.java).observe(MobservChannelRecommend.QuickMatchBC::class.java)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pbPush ->
                val quickMatchBC = pbPush.getPushObject<MobservChannelRecommend.QuickMatchBC>()
                MLog.info(TAG,"收到匹配单播 "+quickMatchBC+" ,unique="+unique)
                if(quickMatchBC.isMatch){
                    if(quickMatchBC.token == unique){
                        CoreManager.getCore(StatisticReport::class.java).reportMatchTeamResult("1")
                        this.activity?.let {
                            if(it is BaseActivity && it.checkNetToast()){
                                NavigationUtils.toGameVoiceChannel(context, quickMatchBC.sid,quickMatchBC.ssid)
                                close()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Kept so that onDestroy can dispose the push subscription explicitly.
     */
    private var matchBroadcastDisposable: Disposable? = null

    /**
     * Uses requireView, so this must run after the view exists. It ends by starting the ring and
     * sending the request, so the countdown and the request begin together.
     */
    private fun initViews() {
        // The failure panel's close button reports "2", the same code the back-key handler in
        // onCreateView reports.
        requireView().findViewById<ImageButton>(R.id.btn_match_team_fail_close)!!
            .setOnClickListener {
                CoreManager.getCore(StatisticReport::class.java).reportMatchFailClick("2")
                close()
            }
        // Returns early and leaves the dialog open when the network check fails. With a stored
        // result it enters that channel; without one it pushes the saved slogan onto
        // "k_team_up_action". In both branches the phone-binding check can stop the click before
        // showInviteDialog is set.
        requireView().findViewById<TextView>(R.id.tv_to_broadcast_team)!!
            .setOnClickListener {
                CoreManager.getCore(StatisticReport::class.java).reportMatchFailClick("1")
                this.activity?.let {
                    if(it is BaseActivity && !it.checkNetToast()){
                        return@setOnClickListener
                    }
                }
                if (quickMatchResult != null){
                    quickMatchResult?.let { result ->
                        CoreManager.getCore(StatisticReport::class.java).reportEnterChannel(4, result.sid, result.ssid,0)
                        if (checkNeedBindPhone("绑定手机号后才可以发送组队广播哟～")) {
                            return@setOnClickListener
                        }
                        VoiceChannelFragment.showInviteDialog = 4
                        NavigationUtils.toGameVoiceChannel(context, result.sid,result.ssid)
                    }
                } else {
                    CoreManager.getCore(StatisticReport::class.java).reportEnterChannel(4, 0, 0,0)
                    if (checkNeedBindPhone("绑定手机号后才可以发送组队广播哟～")) {
                        return@setOnClickListener
                    }
                    VoiceChannelFragment.showInviteDialog = 4
                    // The preference key is "slogan" followed by the game name, or "slogan" alone
                    // when no match requirement is set.
                    val s = VoiceChannelFragment.sMatchTeamRequire?.gameInfo?.gameName ?: ""
                    val sLoganStr = CommonPref.instance().getString("slogan" + s)
                    RxUtils.instance().push("k_team_up_action", sLoganStr)
                }
                // Reached after either branch passes its phone check, so the dialog closes only
                // when the broadcast path actually went ahead.
                close()
            }
        requireView().findViewById<TextView>(R.id.tv_cancel_match_team)!!
            .setOnClickListener {
                // Set before cancelNow, so that if onTerminate runs from that call it does not
                // take the cancel for a timeout.
                clickCancelMatch = true
                requireView().findViewById<RingProgressView>(R.id.rpv_match_team)!!.cancelNow()
                close()
            }
        requireView().findViewById<RingProgressView>(R.id.rpv_match_team)!!.onProgressListener = this
        requireView().findViewById<RingProgressView>(R.id.rpv_match_team)!!.start(timeOut.toInt(),true)

        // Sent after the ring has started, so the request's own timeout of timeOut plus 2 outlasts
        // the visible countdown.
        quickMatch()
    }

    private fun onQuickMatchResultSuccess(result: QuickMatchResult?) {
        // The result is stored before the token check, so timeOutMatchFail can still act on it
        // later.
        quickMatchResult = result
        result?.let {
            MLog.info(TAG, "quickMatch success result=$it,unique=$unique")
            if(it.unique != unique)return
            val sid = it.sid
            val ssid = it.ssid

            // Both ids must be positive; for example sid 100 with ssid 0 counts as no channel.
            val isExistSSId: Boolean = sid > 0 && ssid > 0

            // Matched, but the returned channel ids are invalid
            val matchButError = it.isMatch && !isExistSSId
            // Not matched and no channel returned
            val notMatchAndNonExist = !it.isMatch && !isExistSSId
            // Matched with a valid channel
            val matchAndExist = it.isMatch && isExistSSId

            // The three flags never overlap. An unmatched result with a valid channel hits no
            // branch and keeps the stored result, which timeOutMatchFail later uses to enter that
            // channel.
            when {
                matchButError -> {
                    ToastUtils.showWithDuration("组队匹配异常", Toast.LENGTH_SHORT)
                    MLog.info(TAG, " quickMatch error =组队匹配异常 result=$it")
                    close()
                }
                matchAndExist -> {
                    this.activity?.let { actIt ->
                        if(actIt is BaseActivity && !actIt.checkNetToast()){
                                return
                        }
                    }
                    CoreManager.getCore(StatisticReport::class.java).reportMatchTeamResult("1")
                    VoiceChannelFragment.showInviteDialog = 5
                    val gameVoiceChannelSupport = CoreManager.getGameVoiceCore()

                    var currentSubSidsNeedSwitchOrNot = true
                    val currentTopSid = gameVoiceChannelSupport.currentTopSid
                    val currentSubChannelSid = gameVoiceChannelSupport.currentSubChannelSid

                    // No switch is needed when the user is already in the target top channel and
                    // is either in its root or already in the target sub channel. Example: current
                    // top 100 and sub 100, with result sid 100 and ssid 200, gives no switch.
                    if(currentTopSid == sid && (currentTopSid == currentSubChannelSid || currentSubChannelSid==ssid)){
                        currentSubSidsNeedSwitchOrNot = false
                    }

                    // Switching channel while this user runs the heart-guard game needs confirmation first
                    if (sid != 0L && currentSubSidsNeedSwitchOrNot) {
                        CoreManager.getGameVoiceCore().run {
                            if (heartGuardService.isGameRunning
                                && heartGuardService.starterId == CoreManager.getAuthCore().userId
                            ) {
                                // Captured before close so the OK handler still has the host
                                // activity to navigate from after this fragment is dismissed.
                                val hostActivity = this@MatchTeamWaitingDialogFragment.activity
                                DialogManager(activity).showOkCancelWithTitleDialog(
                                    "确定退出频道吗？", "退出后将直接结束整个频道心动守护玩法",
                                    "确定退出", "取消", object : DialogManager.OkCancelDialogListener {
                                        override fun onOk() {
                                            // The heart game is stopped and any live stream is
                                            // stopped before the user leaves the channel, so
                                            // neither keeps running in the old channel.
                                            CoreManager.getGameVoiceCore()
                                                .apply { heartGuardService.stopHeartGame() }
                                                .apply {
                                                    val iLiveCore: LiveCore =
                                                        CoreManager.getCore(LiveCore::class.java)
                                                    // isLiving is cleared before stopLive and
                                                    // stopHeartBeat run.
                                                    if (iLiveCore.isLiving) {
                                                        iLiveCore.isLiving = false
                                                        iLiveCore.stopLive().subscribe()
                                                        iLiveCore.stopHeartBeat()
                                                    }
                                                }

                                            NavigationUtils.toGameVoiceChannel(
                                                hostActivity,
                                                it.sid,
                                                it.ssid
                                            )
                                        }

                                        override fun onCancel() {

                                        }
                                    })
                                MLog.info(TAG, "进入匹配频道前关闭心动守护:")
                                close()
                                return
                            }
                        }
                    }
                    // No confirmation is needed here, so it navigates straight away with the
                    // fragment's context and closes.
                    NavigationUtils.toGameVoiceChannel(context, it.sid,it.ssid)
                    close()
                }
                notMatchAndNonExist -> {
                    // Cleared so that a later timeout shows the failure panel rather than entering
                    // a channel.
                    quickMatchResult = null
                }
            }
        }
    }

    /**
     * Builds unique from "a" plus the current millis, so every new request gets a fresh token. The
     * request timeout is timeOut plus 2, for example 10 when timeOut is 8. Without
     * sMatchTeamRequire no request is sent and disposable stays null; the ring still runs, and its
     * timeout shows the failure panel. Any error shows a toast and closes the dialog.
     */
    private fun quickMatch() {
        quickMatchResult = null
        unique = "a"+System.currentTimeMillis()
        disposable = VoiceChannelFragment.sMatchTeamRequire?.let {
            CoreManager.getCore(TeamGameService::class.java)
                .quickMatch(it.gameInfo.gameId, it.gameInfo.gameName ?: "", it.gameZone ?: "", it.gameLevelName ?: "",unique, (timeOut+2).toLong())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQuickMatchResultSuccess, {
                    MLog.info(TAG, " quickMatch error =${it.message}")
                    ToastUtils.showWithDuration("网络异常", Toast.LENGTH_SHORT)
                    close()
                })
        }
    }

    /**
     * Reports "3", stops the ring and swaps the waiting panel for the failure panel. The back-key
     * handler checks that panel's visibility to decide what to report.
     */
    private fun showMatchTeamFail() {
        CoreManager.getCore(StatisticReport::class.java).reportMatchTeamResult("3")
        requireView().findViewById<RingProgressView>(R.id.rpv_match_team)!!.cancelNow()
        requireView().findViewById<ConstraintLayout>(R.id.ctl_match_waiting)!!.visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.ctl_match_fail)!!.visibility =
            View.VISIBLE
    }

    /**
     * Progress ticks are not used; only termination matters.
     */
    override fun onUpdate(progress: Int, maxProgress: Int) {

    }

    /**
     * Disposes the request so nothing arrives after the countdown. The failure path runs only on a
     * timeout that the cancel button did not cause. The timeOutCancel flag is pushed to
     * "k_cancel_match_team_action" in every case.
     */
    override fun onTerminate(
        timeOutCancel: Boolean,
        finish: Boolean,
        progress: Int,
        maxProgress: Int
    ) {
        MLog.info(
            TAG,
            "onTerminate finish=$finish.timeOutCancel=$timeOutCancel,clickCancelMatch=$clickCancelMatch,progress=$progress,maxProgress=$maxProgress"
        )
        disposable?.dispose()
        if (!clickCancelMatch && timeOutCancel) {
            timeOutMatchFail()
        }
        RxUtils.instance().push("k_cancel_match_team_action", timeOutCancel)
    }

    /**
     * Clears unique first so late pushes are ignored. With no result it shows the failure panel. A
     * result that is matched or has invalid ids is logged and closes the dialog. An unmatched
     * result with a valid channel shows the failure panel when phone binding is needed; otherwise
     * it reports "2", enters the channel if the network check passes, and closes.
     */
    private fun timeOutMatchFail() {
        unique = ""
        if(quickMatchResult == null){
            showMatchTeamFail()
        }else{
            quickMatchResult?.run{
                val isSid = sid > 0 && ssid > 0
                if(isMatch || !isSid){
                    MLog.info(TAG, " 匹配数据异常 " + quickMatchResult)
                    quickMatchResult = null
                    close()
                }else{
                    val securityCore = CoreManager.getCore(
                        SecurityCore::class.java
                    )
                    if (securityCore.needBindPhone()) {
                        showMatchTeamFail()
                    } else {
                        CoreManager.getCore(StatisticReport::class.java).reportMatchTeamResult("2")
                        quickMatchResult = null
                        this@MatchTeamWaitingDialogFragment.activity?.let {
                            if(it is BaseActivity) {
                                if(it.checkNetToast()){
                                    VoiceChannelFragment.showInviteDialog = 4
                                    NavigationUtils.toGameVoiceChannel(context, sid, ssid)
                                }
                            }
                        }
                        close()
                    }
                }

            }
        }
    }




    /**
     * Returns false when the fragment has no activity. Otherwise it passes the tip and source
     * ENUM_8 to OneTouchLoginHelper; true tells the caller to stop.
     */
    fun checkNeedBindPhone(tip: String?): Boolean {
        if (activity == null) return false
        return OneTouchLoginHelper.checkIfNeedBindPhone(
            requireActivity(), tip, true,
            HiidoStaticEnum.CheckBindPhoneFromType.ENUM_8
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here because it needs the inflated view.
        initViews()
    }

    /**
     * Makes the dialog title-less, full width, bottom-aligned and unpadded, with a transparent
     * background from the default ColorDrawable. Touching outside does not cancel it. initArgs is
     * called here so that timeOut is read before initViews starts the ring.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams = it.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                lp.windowAnimations = CoreR.style.BottomDialogAnimation
                it.attributes = lp
                it.setBackgroundDrawable(ColorDrawable())
            }
            setCanceledOnTouchOutside(false)
            // Report closing by back key while the failure view is shown
            setOnKeyListener { _, keyCode, event ->
                if(keyCode == KeyEvent.KEYCODE_BACK){
                   val backgroundView =  findViewById<ConstraintLayout>(R.id.ctl_match_fail)!!
                    if(backgroundView.getVisibility() == View.VISIBLE){
                        MLog.info(TAG,"按返回关闭弹窗")
                        CoreManager.getCore(StatisticReport::class.java).reportMatchFailClick("2")
                    }
                }
                // Returning false leaves the back key to the dialog's default handling, so the
                // dialog still closes after the report.
                return@setOnKeyListener false
            }
        }

        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        initArgs()
        return view
    }

    private fun getLayoutId(): Int {
        return R.layout.dialog_match_team_now
    }

    /**
     * This instance is removed in its own transaction before it is shown. Exceptions, for example
     * from committing after state is saved, are logged and the dialog is simply not shown.
     */
    fun show(manager: FragmentManager) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, TAG)
        } catch (e: Exception) {
            MLog.error(TAG,"show start team",e)
        }
    }


    companion object {
        private const val TAG = "MatchTeamWaitingDialogFragment"
        private const val TIMEOUT = "TIMEOUT"
        private const val DEFAULT_TIMEOUT = 8

        /**
         * A null timeOut is stored as DEFAULT_TIMEOUT; values of zero or less are corrected later
         * in initArgs.
         */
        @JvmStatic
        fun newInstance(timeOut: Int?): MatchTeamWaitingDialogFragment {
            val matchTeamWaitingDialogFragment = MatchTeamWaitingDialogFragment()
            val args = Bundle()
            args.putInt(TIMEOUT, timeOut ?: DEFAULT_TIMEOUT)
            matchTeamWaitingDialogFragment.arguments = args
            return matchTeamWaitingDialogFragment
        }
    }

    /**
     * Clears the token and result and disposes both subscriptions, so no late push or result acts
     * on a destroyed fragment. clickCancelMatch is reset as well.
     */
    override fun onDestroy() {
        unique = ""
        quickMatchResult = null
        matchBroadcastDisposable?.dispose()
        disposable?.dispose()
        clickCancelMatch =false
        super.onDestroy()
    }
}
