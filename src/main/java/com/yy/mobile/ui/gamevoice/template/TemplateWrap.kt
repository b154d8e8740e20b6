/*
 * Base fragment that supplies default handling for seat, microphone, theme, refresh and emoji-view
 * callbacks, for subclasses to override. Mic actions first run guard checks in order (activity
 * valid, login, network) and then call the media core. Boss-seat clicks either open the user
 * dialog for an occupied seat, or take the VIP seat for the current user, first leaving the normal
 * mic after a confirmation dialog. Seat clicks and long presses are handed to other screens
 * through RxUtils bus keys. Most view queries return null or empty by default.
 */
package com.yy.mobile.ui.gamevoice.template

import android.annotation.SuppressLint

import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.gamevoice.OnToggleDrawerCallback
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity
import com.yy.mobile.ui.gamevoice.template.amuse.TemplateCallback
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.ui.widget.emoji.EmojiPlayView
import com.yy.mobile.ui.widget.emoji.IEmojiViewQuery
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.report.YypReport
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay
import com.garvato.business.vipseat.VipSeatApi
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.ChannelUserService
import com.garvato.business.channel.event.SendAtMsgEvent
import com.garvato.business.channel.info.ChannelRecTheme
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.business.gamevoice.channel.MobileChannelInfo
import com.garvato.business.report.ReportCore
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

open class TemplateWrap : BaseFragment(), Template, GamePlayListener, OperationListener,
        RefreshListener, ThemeListener, IEmojiViewQuery {

    /**
     * Stays null until setCallback is called; the public setCallback lets any caller replace it
     * even though the setter is protected.
     */
    var amuseFragmentCallback: TemplateCallback? = null
        protected set

    /**
     * Only shows a hint and never blocks the caller; openChannelMic calls it after all of its
     * checks pass.
     */
    private fun showWifiPrompt() {
        if (!NetworkUtils.isWifiActive(context)) {
            toast("当前正在使用非Wifi网络，带上耳麦说话更省流量哦~")
        }
    }

    /**
     * Requests the VIP seat for the signed-in user with upByOwn. The result is handled on the main
     * thread and the subscription is dropped at DESTROY. Success does nothing; on error it toasts
     * the error message, or a fixed retry text when the message is empty.
     */
    @SuppressLint("CheckResult")
    private fun upBossSeat() {
        CoreManager.getCore(VipSeatApi::class.java).upOrDownSeat(CoreManager.getAuthCore().userId, YypSyRoomplay.ChannelVIPSeatOptype.upByOwn).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<YypSyRoomplay.PbYypChannelVIPSeat>(FragmentEvent.DESTROY))
                .subscribe(Consumer<YypSyRoomplay.PbYypChannelVIPSeat> {

                }, Consumer<Throwable> {
                    toast(if (StringUtils.isEmpty(it.message)) "请求超时，请重试" else it.message)
                })
        // Runs right after subscribing, so the entry is reported whatever the seat request
        // returns; it is skipped when there is no current channel info.
        CoreManager.getGameVoiceSupport().currentChannelInfo?.let {
            CoreManager.getCore(StatisticReport::class.java).reportChannelEntry(it.topSid.toString(), it.subSid.toString())
        }
    }

    /**
     * Unlike openChannelMic, this does not check login before closing the mic.
     */
    open fun closeChannelMic() {
        if (!checkActivityValid()) {
            return
        }
        if (!checkNetToast()) {
            return
        }
        CoreManager.getMediaCore().closeMic(true)
    }

    override fun hideMoreMicSeat() {

    }

    override fun isShowGameType(gameType: TitleModel.GameType): Boolean {
        return true
    }

    override fun onClickBossSeat(userInfo: ChannelUserInfo) {
        // A non-EMPTY user means the seat is taken, so the click opens that user's dialog instead
        // of changing seats.
        if (ChannelUserInfo.EMPTY != userInfo) {
            onClickSeatNotEmptyUser(userInfo)
            return
        }
        val channelUserService = CoreManager.getCore(ChannelUserService::class.java)
        // A user already on the normal mic must confirm before being moved to the boss seat.
        if (channelUserService.isOnMic) {
            dialogManager.showNewStyleDialog("温馨提示", "是否确认下麦，并切换至老板麦位上？", "确定", "取消", object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {
                }

                override fun onOk() {
                    val channelUserService = CoreManager.getCore(ChannelUserService::class.java)
                    // Leaves the normal mic before requesting the VIP seat, so the user does not
                    // hold both at once.
                    channelUserService.leaveMic("", CoreManager.getGameVoiceSupport().currentTopSid)
                    upBossSeat()
                }
            })
            return
        }
        upBossSeat()
    }

    override fun onClickEmptyMicSeat() {

    }

    /**
     * The network check runs for both directions; login is checked only when going up.
     */
    override fun onClickMic(upMic: Boolean) {
        if (!checkNetToast()) {
            return
        }
        if (upMic) {
            if (!checkLogin()) {
                return
            }
            val channelUserService = CoreManager.getCore(ChannelUserService::class.java)
            // The up-mic event is reported only when joinMic sent the join request.
            if (channelUserService.joinMic("", CoreManager.getGameVoiceSupport().currentTopSid)) {
                CoreManager.getCore(ReportCore::class.java).reportEvent(YypReport.EventType.UP_MIC, CoreManager.getAuthCore().userId)
            }

        } else {
            // A user holding the VIP seat leaves it with downByOwn, and the result is ignored;
            // anyone else leaves the normal mic.
            if (CoreManager.getCore(VipSeatApi::class.java).seatUserId == CoreManager.getAuthCore().userId) {
                CoreManager.getCore(VipSeatApi::class.java).upOrDownSeat(CoreManager.getAuthCore().userId, YypSyRoomplay.ChannelVIPSeatOptype.downByOwn).subscribe()
            } else {
                val channelUserService = CoreManager.getCore(ChannelUserService::class.java)
                channelUserService.leaveMic("", CoreManager.getGameVoiceSupport().currentTopSid)
            }
            // DOWN_MIC is reported on every down path, whereas UP_MIC depends on joinMic's result.
            CoreManager.getCore(ReportCore::class.java).reportEvent(YypReport.EventType.DOWN_MIC, CoreManager.getAuthCore().userId)
        }
    }

    override fun onClickOnMicUpAndDown() {
        TODO("not implemented")
    }

    override fun onClickSeatNotEmptyUser(userInfo: ChannelUserInfo) {
        // Published under a bus key; whatever subscribes to that key shows the dialog.
        RxUtils.instance().push("KEY_SHOW_USER_DIALOG", userInfo)
    }

    override fun onClickViewChannelUserOnline() {
        ChannelOnlineUsersActivity.launch(this.context, CoreManager.getGameVoiceSupport().currentTopSid, CoreManager.getGameVoiceSupport().currentSubChannelSid, true)
    }

    override fun onClickViewSubChannels() {
        val activity = activity
        // Does nothing when the host activity does not implement OnToggleDrawerCallback.
        if (activity is OnToggleDrawerCallback) {
            activity.open()
        }
    }

    override fun onLongClickSeatUser(info: ChannelUserInfo) {
        // Long-pressing your own seat is ignored; any other user gets an at-message event with the
        // value 1.
        if (info!!.userId != CoreManager.getAuthCore().userId) {
            RxUtils.instance().push("K_SEND_AT_MESSAGE", SendAtMsgEvent(info, 1))
        }
    }

    /**
     * Ignores both arguments and refreshes from the current mobile channel info through the
     * overridable updateChannelInfo.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    open fun onUpdateChanelMember(userInfo: UserInfo?, isAnch: Boolean) {
        updateChannelInfo(CoreManager.getGameVoiceSupport().currentMobileChannelInfo)
    }

    /**
     * Checks run in this order and stop at the first failure, so a logged-out user gets no network
     * check or Wi-Fi hint.
     */
    open fun openChannelMic() {
        if (!checkActivityValid()) {
            return
        }
        if (!checkLogin()) {
            return
        }
        if (!checkNetToast()) {
            return
        }
        showWifiPrompt()
        CoreManager.getMediaCore().openMic(true)
    }

    override fun reloadData() {

    }

    fun setCallback(callback: TemplateCallback?) {
        this.amuseFragmentCallback = callback
    }

    override fun setTheme(theme: ChannelRecTheme) {

    }

    override fun showMoreMicSeat() {

    }

    override fun toggleMicState() {
        TODO("Not yet implemented")
    }

    /**
     * No-op hook; the value passed in may be null.
     */
    open fun updateChannelInfo(mobileChannelInfo: MobileChannelInfo?) {

    }

    override fun updateHeartValue() {

    }

    /**
     * The defaults report no seat position, emoji view or interaction view for any user.
     */
    override fun getUserSeatPoint(userID: Long): SeatPoint? {
        return null
    }

    override fun getEmojiView(userId: Long): EmojiPlayView? {
        return null
    }

    override fun getInteractView(userID: Long): SVGAImageView? {
        return null
    }

    override fun getOnlineEmojiViews(): List<EmojiPlayView> {
        // Logs each call and returns a new empty list.
        MLog.info("TemplateWrap", "getOnlineEmojiViews")
        return ArrayList<EmojiPlayView>()
    }
}
