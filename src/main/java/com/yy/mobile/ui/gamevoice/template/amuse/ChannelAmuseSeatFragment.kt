/*
 * Shows the seat grid of a voice-channel template and turns taps on seats into mic operations,
 * user menus and dialogs. onCreate builds the presenter and registers it as a lifecycle observer.
 * When the activity is created, the fragment loads the mic list and online users and subscribes to
 * broadcasts. The presenter answers through the IView methods below, which refresh
 * AmuseSeatAdapter rows with numeric payloads, post channel notices or open menus. currentOptUser
 * remembers the user last chosen for an operator action, so later responses can name that user.
 * Mic on/off goes through reOpenMic and toggleMicState; both carry the RECORD_AUDIO permission
 * annotation, and the stored K_HAND_MIC_STATUS preference links them.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.GarvaToApp
import com.yy.mobile.permission.PermissionNeverShowInfo
import com.yy.mobile.permission.annotation.NeedPermission
import com.yy.mobile.permission.annotation.PermissionNeverShow
import com.yy.mobile.ui.gamevoice.ChannelUserActions
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel
import com.yy.mobile.ui.gamevoice.template.TemplateWrap
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseEntity
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseSeatAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseActionSheetModel
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseViewHolder
import com.yy.mobile.ui.gamevoice.template.amuse.model.MicPlayReportEvent
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelAmuseSeatContract
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelAmuseSeatPresenter
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ShimmerUtil
import com.yy.mobile.ui.utils.ext.isMe
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.ui.utils.ext.value
import com.yy.mobile.ui.widget.channel.ChannelOnlineUserView
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel
import com.yy.mobile.ui.widget.emoji.EmojiPlayView
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.yy.mobilevoice.common.proto.noble.YypNoble
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.follow.IAttentionService
import com.garvato.business.follow.IFansAndAttentionClient
import com.garvato.business.gamevoice.ChannelInfoCore
import com.garvato.business.gamevoice.GameVoiceStateCore
import com.garvato.business.gamevoice.IChannelMemberClient
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.business.gamevoice.api.MobileChannelRole
import com.garvato.business.gamevoice.events.InitChannelNoticEvent
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.template.TemplateCore
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientListenerAnnotation
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint

/**
 * Key of the RxUtils observer channel that initObserver subscribes to with the same literal text.
 * A ChannelUserInfo posted under this key is handled like a tap on that user's seat.
 */
const val SHOW_ACTION_SHEET = "SHOW_ACTION_SHEET"
/**
 * newInstance and onCreate write and read the literal "ARG_TEMPLATE_ID" rather than this constant,
 * so changing the constant alone does not change the key they use.
 */
const val ARG_TEMPLATE_ID = "ARG_TEMPLATE_ID"

class ChannelAmuseSeatFragment : TemplateWrap(), ChannelAmuseSeatContract.IView {

    companion object {
        /**
         * Log tag for every MLog call made directly in this class.
         */
        const val TAG = "ChannelAmuseSeatFragment"

        @JvmStatic
        fun newInstance(templateId: String) = ChannelAmuseSeatFragment().also {
            it.arguments = Bundle().apply {
                putString("ARG_TEMPLATE_ID", templateId)
            }
        }

        /** The body of toggleMicState, run by ChannelAmuseSeatFragmentAjcClosure1 when the permission aspect proceeds. */
        @JvmStatic
        fun toggleMicState_aroundBody0(fragment: ChannelAmuseSeatFragment, joinPoint: JoinPoint) {
            // The JoinPoint argument is not read; the call goes straight to the fragment instance.
            fragment.toggleMicState()
        }

        /** The body of reOpenMic, run by ChannelAmuseSeatFragmentAjcClosure3 when the permission aspect proceeds. */
        @JvmStatic
        fun reOpenMic_aroundBody2(fragment: ChannelAmuseSeatFragment, joinPoint: JoinPoint) {
            fragment.reOpenMic()
        }
    }

    /**
     * Assigned in onCreate, so any access before then throws. It is internal because
     * KickMicSuccessConsumer calls optMic on it through the fragment.
     */
    internal lateinit var mPresenter: ChannelAmuseSeatPresenter
    /**
     * Set in onCreateView. Every use goes through ?., so calls made before the view exists do
     * nothing.
     */
    private var viewHolder: AmuseViewHolder? = null
    /**
     * Created in initSeatView. Until bindView has run, the update callbacks below reach a null
     * adapter and drop their data.
     */
    internal var amuseSeatAdapter: AmuseSeatAdapter? = null
    private var templateId: String? = null
    /**
     * Set only in onClickSeatNotEmptyUser, when an operator opens the menu for another user.
     * updateOptMic and handleBandResp read its name for notice text; if it is null, the
     * interpolated name reads "null".
     */
    private var currentOptUser: ChannelUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the fragment was not created through newInstance and has no arguments, templateId
            // stays null.
            templateId = it.getString("ARG_TEMPLATE_ID")
        }
        // Registering the presenter as an observer gives it the fragment's lifecycle callbacks.
        // onDestroy removes it again.
        mPresenter = ChannelAmuseSeatPresenter(this).apply {
            lifecycle.addObserver(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.layout_channel_amuse_seat, container, false)
        viewHolder = AmuseViewHolder(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindView creates the adapter before the presenter requests below are issued. If the
        // order were reversed, early responses would find amuseSeatAdapter null and be lost.
        bindView()
        // Two initial loads (mic list, brief user list) and three broadcast or change
        // subscriptions are started here. reloadData repeats only the two loads.
        mPresenter.getChannelMicList()
        mPresenter.observableAmuseChannelBc()
        mPresenter.observableOptMicBc()
        mPresenter.getBriefChannelUserInfoList()
        mPresenter.observerChannelUserChange()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shimmer that bindView started on the gift-list button container.
        viewHolder?.giftListBtnContainer?.stopShimmerAnimation()
        lifecycle.removeObserver(mPresenter)
    }

    /**
     * Wires the two header buttons, starts the gift-button shimmer, then builds the seat grid and
     * the event subscriptions, in that order.
     */
    private fun bindView() {
        viewHolder?.apply {
            giftListBtn.setOnClickListener {
                NavigationUtils.toAmuseGiftList()
                HiidoAmuseHelper.giftRecord()
            }
            tvSubChannel.setOnClickListener {
                // A failure while opening the sub-channel screen is logged rather than thrown, so
                // the click cannot crash the fragment.
                try {
                    NavigationUtils.subChannelActivity(false)
                } catch (e: Exception) {
                    MLog.error(TAG, e)
                }
            }
            ShimmerUtil.settingShimmer(giftListBtnContainer)
            giftListBtnContainer.startShimmerAnimation()
        }
        initSeatView()
        initObserver()
    }

    /**
     * A non-blank broadcast message is posted as a channel notice with the broadcast's uid. For
     * ban, kick and hug broadcasts, the message is also toasted unless bc.uid is the current user;
     * for example, a KICK_MIC for another uid gives both a notice and a toast, while the same
     * broadcast for my own uid gives only the notice. Other operation types get only the notice
     * step.
     */
    private fun handleCurrentMicOptBC(bc: YypTemplateMic.YypOptMicBC) {
        if (bc.msg.isNotEmpty() && bc.msg.isNotBlank()) {
            CoreManager.getGameVoiceCore().sendNotice(bc.msg, bc.uid)
        }
        when (bc.optMicType) {
            YypTemplateMic.OptMicType.BANNED_MIC -> {
                if (!bc.uid.isMe()) {
                    toast(bc.msg)
                }
            }
            YypTemplateMic.OptMicType.KICK_MIC -> {
                if (!bc.uid.isMe()) {
                    toast(bc.msg)
                }
            }
            YypTemplateMic.OptMicType.HUG_MIC -> {
                if (!bc.uid.isMe()) {
                    toast(bc.msg)
                }
            }
            else -> {
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initObserver() {

        // Any InitChannelNoticEvent refreshes position 0, the full-width row (see the span lookup
        // in initSeatView). A non-null payload lets the adapter rebind that row partially.
        RxBus.getDefault().register(InitChannelNoticEvent::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                amuseSeatAdapter?.notifyItemChanged(0, 10)
            }

        // Another component can open a user's action sheet by posting a ChannelUserInfo under this
        // key. It follows the same path as a seat tap, and errors are only logged.
        RxUtils.instance().addObserver<ChannelUserInfo>("SHOW_ACTION_SHEET").compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onClickSeatNotEmptyUser(it)
            }, {
                MLog.error(TAG, "SHOW_ACTION_SHEET err", it)
            })

        // This fragment posts MicPlayReportEvent after its own up, down and kick operations; each
        // one is routed to reportMic on the main thread.
        RxBus.getDefault().register(MicPlayReportEvent::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reportMic(it) }, { MLog.error(TAG, "MicPlayReportEvent err", it) })

        // Only true values pass the filter and refresh row 0; false values are dropped.
        RxUtils.instance().addObserver<Boolean>("KEY_UPDATE_CHAIR_NOTICE_VIEW").compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .subscribe({
                amuseSeatAdapter?.notifyItemChanged(0, 10)
            }, {
                MLog.error(TAG, "KEY_UPDATE_CHAIR_NOTICE_VIEW err", it)
            })

        // Unlike the subscriptions above, which use bindToLifecycle, this one is held explicitly
        // until the fragment's DESTROY event, and it feeds the online count shown in the
        // online-user view.
        CoreManager.getCore(IChannelUserManager::class.java).observeUserCount().compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
            viewHolder?.onlineUserView?.setOnlineNum(it)
        }, {
            MLog.error(TAG, "observeUserCount err", it)
        })
    }


    private fun initSeatView() {

        // The adapter starts from AmuseEntity.getEmptyModel(), so the grid has rows before the
        // presenter's mic list arrives through updateChannelMicList.
        amuseSeatAdapter = AmuseSeatAdapter(AmuseEntity.getEmptyModel())

        val gridLayoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 takes all four spans and every other position takes one. For example,
                // nine items give a full-width row 0, then seats 1–4 and 5–8 in two rows of four.
                override fun getSpanSize(position: Int): Int = if (position == 0) 4 else 1
            }
        }

        viewHolder?.speakerList?.run {
            layoutManager = gridLayoutManager
        }
        viewHolder?.speakerList?.adapter = amuseSeatAdapter
        // With no item animator, the many notifyItemChanged payload calls rebind rows in place,
        // without the default change animation.
        viewHolder?.speakerList?.itemAnimator = null


        // The adapter was assigned at the top of this method, so the !! cannot throw here.
        amuseSeatAdapter!!.apply {
            setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.getItem(position) as? AmuseEntity
                if (entity != null) {
                    when (view.id) {
                        // Tapping any of these five views counts as a tap on the seat. An empty
                        // seat goes to onClickEmptyMicSeat with its position and lock state; an
                        // occupied seat goes to the same user path as SHOW_ACTION_SHEET.
                        R.id.user_avatar, R.id.empty_bg, R.id.boss_bg, R.id.tv_boss_tips, R.id.nick_tv -> {
                            entity.apply {
                                if (isEmptySeat()) {         //判断是否为空麦位
                                    onClickEmptyMicSeat(position, isLocked())
                                } else {
                                    onClickSeatNotEmptyUser(amuseSeatModel.convertToChannelUserInfo())
                                }
                            }
                        }
                        R.id.iv_attention -> {
                            // The follow button follows the seated user directly. The unchecked
                            // cast matches the type already confirmed by the as? check above.
                            val userId = (adapter.getItem(position) as AmuseEntity).amuseSeatModel.userId
                            CoreManager.getCore(IAttentionService::class.java).followUser(userId)
                        }
                    }
                }
            }
            // Returning true consumes long clicks on child views, so they do nothing.
            setOnItemChildLongClickListener { _, _, _ -> true }
        }

        // Only the "all users" click does something (it opens the online-users screen). Taps and
        // long taps on single users are ignored.
        viewHolder?.onlineUserView?.setOnlineUserClickListener(object : ChannelOnlineUserView.OnlineUserClickListener {
            override fun onClickAll() {
                onClickViewChannelUserOnline()
            }

            override fun onClickUser(userInfo: ChannelUserInfo?) {
            }

            override fun onLongClickUser(userInfo: ChannelUserInfo?) {
            }
        })

    }

    /**
     * Looks up the channel config for the current channel ids. The send-gift entry is shown
     * whenever isSendGift is non-zero.
     */
    private fun isShowSendGiftBtn(): Boolean {
        val topSid = CoreManager.getGameVoiceCore().currentTopSid
        val subSid = CoreManager.getGameVoiceCore().currentTopSid
        val userChannelConfig = CoreManager.getCore(ChannelConfigApi::class.java).findChannelConfig(
            topSid, subSid)
        return userChannelConfig.isSendGift != 0
    }

    /**
     * If getUserPrivileges reports ableOperate, the empty-seat operation dialog opens with the
     * seat position and lock state. If privileges are null or lack ableOperate, the user tries to
     * take the seat: an unlocked seat sends UP_MIC for themselves at that position, and a locked
     * seat only shows a toast.
     */
    private fun onClickEmptyMicSeat(position: Int, isLocked: Boolean) {
        val authCore = CoreManager.getAuthCore()
        val userId = authCore.userId
        //有权限的用户处理管理操作
        CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()?.takeIf {
            it.ableOperate
        }?.let {
            dialogManager?.showAmuseEmptySeatOperationDialog(position, isLocked)
        } ?: run {
            //没有权限的用户，处理麦位被锁的情况
            if (!isLocked) {
                // The current user is both operator and target. On success, reOpenMic restores the
                // microphone according to the saved preference, and a report event is posted with
                // tag "1". onClickOnMicUpAndDown posts "2" and updateOptMic posts "3".
                CoreManager.getCore(TemplateCore::class.java).optMic(userId, userId, position, YypTemplateMic.OptMicType.UP_MIC)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        reOpenMic()
                        MLog.info(TAG, "optMic UP_MIC suc")
                        RxBus.getDefault().post(MicPlayReportEvent(CoreManager.getAuthCore().userId, true, it.mic, "1"))
                    }, {
                        toast(it.message ?: "上麦失败")
                        MLog.error(TAG, "optMic UP_MIC err ${it.message}")
                    })
            } else {
                toast("此麦位已被封锁")
            }
        }
    }

    /**
     * Opens the channel mic only if K_HAND_MIC_STATUS is true, with true as the default when the
     * key is unset. It never closes the mic. For example, if the user last switched the mic off
     * with toggleMicState, the stored value is false and taking a seat leaves the mic closed.
     */
    @Throws(NoSuchMethodException::class)
    @NeedPermission(permissions = [Manifest.permission.RECORD_AUDIO])
    override fun reOpenMic() {
        val lastMicStatus = CommonPref.instance().getBoolean("K_HAND_MIC_STATUS", true)
        MLog.info(TAG, "reOpenCloeMic , lastMicStatus:$lastMicStatus")
        if (lastMicStatus) {
            openChannelMic()
            MLog.info(TAG, "reOpenCloeMic try auto open mic ")
        }
    }

    /**
     * Checks run in order, and the first to fail ends the call: login, network, then phone
     * binding. After that, if the mic may be opened, the media mic state is flipped and the new
     * state is stored, so reOpenMic can restore it later.
     */
    @NeedPermission(permissions = [Manifest.permission.RECORD_AUDIO])
    override fun toggleMicState() {

        if (!checkLogin()) {
            return
        }
        if (!checkNetToast()) {
            return
        }
        if (checkNeedBindPhone("绑定手机号后才可以发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_2)) {
            return
        }

        if (CoreManager.getCore(GameVoiceStateCore::class.java).canOpenMic()) {
            //连麦和讲话的关开
            if (!CoreManager.getMediaCore().isMicOpen) {
                openChannelMic()
                // Storing the manual choice is what lets reOpenMic decide, on the next seat join,
                // whether to open the mic automatically.
                CommonPref.instance().putBoolean("K_HAND_MIC_STATUS", true)
                return
            }
            closeChannelMic()
            CommonPref.instance().putBoolean("K_HAND_MIC_STATUS", false)
            return
        }

        // When the mic cannot be opened and the template is play type 1, the user gets the "muted
        // by an administrator" toast and a log line.
        val templateCore = CoreManager.getCore(TemplateCore::class.java)
        //检查该麦位是否被封锁
        if (templateCore.isPlayType(1)) {
            templateCore.getAllMics()?.find {
                it.uid == CoreManager.getAuthCore().userId
            }?.apply {
                val isAdmin = templateCore.getUserPrivileges()?.ableAdmin ?: false
                isBanned && !isAdmin
            }
            toast("此麦位已经被管理员设为静音")
            MLog.info(TAG, "toggleMicState but mic state isBanned")
        }
    }

    @SuppressLint("CheckResult")
    private fun reportMic(event: MicPlayReportEvent) {
        CoreManager.getCore(TemplateCore::class.java).getUserPrivileges(event.toUserid)
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe({
                logi("reportMic ${event.toUserid} result $it")
            }, {
                MLog.error(TAG, "reportMic err", it)
            })
    }

    /**
     * Builds the operator menu in a fixed order. Gift, follow (only if not followed yet) and
     * profile come first. Kick entries appear if the target is seated; a hug entry appears if the
     * target is not seated. Next come mic ban or unban, remove from channel, and then the
     * channel-role actions. The typing ban or allow entry is last. mergeManagerOperation adjusts
     * the finished list before the popup shows it with a cancel button.
     */
    private fun showBottomDialogMenu(
        user: ChannelUserInfo,
        disableText: Boolean,
        isFollowed: Boolean,
        privileges: YypTemplateUser.ChannelUserPrivileges
    ) {
        MLog.info(TAG, "showBottomDialogMenu userId=${user.userId},disableText=$disableText,isFollowed = $isFollowed.privileges = $privileges")
        // A negative index means the target holds no seat. The click handlers below look the index
        // up again when tapped, so a seat change after the menu opened is used, and a user who has
        // left by then gets no request.
        val micPosition = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
        val list = ArrayList<ButtonItem>()
        if (isShowSendGiftBtn()) {
            // This entry is inserted at index 0 so the gift action stays first.
            val sendGiftButtonItem = ButtonItem("送礼物", ButtonItem.OnClickListener {
                amuseFragmentCallback?.showGift(user, 1)
            })
            sendGiftButtonItem.setDrawableLeftResId(R.drawable.ico_send_gift)
            list.add(0, sendGiftButtonItem)
        }
        if (!isFollowed) {
            val focuseButtonItem = ButtonItem("关注", ButtonItem.OnClickListener {
                CoreManager.getCore(IAttentionService::class.java).followUser(user.userId)
            })
            focuseButtonItem.setDrawableLeftResId(R.drawable.menu_focus)
            list.add(focuseButtonItem)
        }
        val userButtonItem = ButtonItem("查看个人资料", ButtonItem.OnClickListener {
            dialogManager.showUserInfoDialog(user, 0, UserInfoViewModel.SendGiftCallback {
                amuseFragmentCallback?.showGift(user, 1)
            })
        })
        list.add(userButtonItem)
        // Kick entries need both the ableKickMic privilege and a seated target. With
        // ableOpenAndCloseMic as well, the kick-and-lock entry is listed before the plain kick.
        if (privileges.ableKickMic && micPosition >= 0) {
            if (privileges.ableOpenAndCloseMic) {
                list.add(ButtonItem("抱TA下麦且封锁此麦位", ButtonItem.OnClickListener {
                    val position = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
                    if (position >= 0) {
                        val myUid = CoreManager.getAuthCore().userId
                        // Kick and lock are two separate presenter optMic calls for the same seat
                        // index, issued one after the other.
                        mPresenter.optMic(myUid, user.userId, position, YypTemplateMic.OptMicType.KICK_MIC)
                        mPresenter.optMic(myUid, user.userId, position, YypTemplateMic.OptMicType.LOCK_SEAT)
                    }
                }))
            }
            list.add(ButtonItem("抱TA下麦", ButtonItem.OnClickListener {
                val position = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
                if (position >= 0) {
                    mPresenter.optMic(CoreManager.getAuthCore().userId, user.userId, position, YypTemplateMic.OptMicType.KICK_MIC)
                }
            }))
        }
        if (privileges.ableHugMic && micPosition < 0) {
            list.add(ButtonItem("抱TA上麦", ButtonItem.OnClickListener {
                // The position is -1, as in the self UP_MIC sent by onClickOnMicUpAndDown.
                mPresenter.optMic(CoreManager.getAuthCore().userId, user.userId, -1, YypTemplateMic.OptMicType.HUG_MIC)
            }))
        }
        val topSid = CoreManager.getGameVoiceCore().currentTopSid
        val subSid = CoreManager.getGameVoiceCore().currentTopSid
        val isSecondary = CoreManager.getCore(ChannelInfoCore::class.java).isInChannel(subSid)
        // The channel-role action items are built here but appended only after the ban and
        // remove-from-channel entries. canDoSubChannel is true only when the two channel ids
        // differ.
        val actionItems = ChannelUserActions.Config.getInstance().setTargetUser(user)
            .setMyRole(CoreManager.getCore(IChannelMemberClient::class.java).speakerCount)
            .setOtherRole(user.role)
            .setIsSecondary(isSecondary)
            .setCanDoSubChannel(topSid != subSid)
            .setOnlyRole(true)
            .setSid(topSid, subSid)
            .buildItems()
        if (privileges.ableBanMic && micPosition >= 0) {
            val mic = CoreManager.getCore(TemplateCore::class.java).getMicByUid(user.userId)
            // The seat's current isBanned flag decides which single entry is offered: unban when
            // the seat is banned, ban when it is not.
            if ((mic?.isBanned).value) {
                list.add(ButtonItem("打开此麦位声音", ButtonItem.OnClickListener {
                    val position = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
                    if (position >= 0) {
                        mPresenter.optMic(CoreManager.getAuthCore().userId, user.userId, position, YypTemplateMic.OptMicType.UNBANNED_MIC)
                    }
                }))
            } else {
                list.add(ButtonItem("封闭此麦位声音", ButtonItem.OnClickListener {
                    val position = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
                    if (position >= 0) {
                        mPresenter.optMic(CoreManager.getAuthCore().userId, user.userId, position, YypTemplateMic.OptMicType.BANNED_MIC)
                    }
                }))
            }
        }
        if (privileges.ableKickChannel) {
            // Removing a user from the channel opens a second menu of ban durations rather than
            // acting at once.
            list.add(ButtonItem("请离", ButtonItem.OnClickListener {
                showKickChannelDialog(user)
            }))
        }
        list.addAll(actionItems)
        // Both typing entries require ableOpenAndCloseBanned. disableText picks the one that
        // reverses the user's current state.
        if (privileges.ableOpenAndCloseBanned && !disableText) {
            list.add(ButtonItem("禁止打字", ButtonItem.OnClickListener {
                mPresenter.bannedText(user.userId, true)
            }))
        } else if (privileges.ableOpenAndCloseBanned && disableText) {
            list.add(ButtonItem("允许打字", ButtonItem.OnClickListener {
                mPresenter.bannedText(user.userId, false)
            }))
        }
        ChannelUserActions.mergeManagerOperation(list, user.userId, dialogManager)
        dialogManager.showCommonPopupDialog(list, getString(R.string.str_cancel))
    }

    private fun showKickChannelDialog(user: ChannelUserInfo) {
        // The three entries pass 1, 5 and 30 as the duration to kickChannel.
        val list = mutableListOf(
            ButtonItem("1分钟不允许进入", ButtonItem.OnClickListener {
                mPresenter.kickChannel(user.userId, 1)
            }),
            ButtonItem("5分钟不允许进入", ButtonItem.OnClickListener {
                mPresenter.kickChannel(user.userId, 5)
            }),
            ButtonItem("30分钟不允许进入", ButtonItem.OnClickListener {
                mPresenter.kickChannel(user.userId, 30)
            })
        )
        dialogManager.showCommonPopupDialog(list, getString(R.string.str_cancel))
    }

    /**
     * Shows a dialog whose OK button opens the app's system settings page. Cancel only dismisses
     * the dialog.
     */
    @PermissionNeverShow
    fun permissionNeverShow(info: PermissionNeverShowInfo) {
        dialogManager.showOkCancelDialog(
            getString(R.string.str_record_manager_fail),
            getString(R.string.str_setting),
            getString(R.string.str_setting_cancel),
            object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {
                    dialogManager.dismissDialog()
                }

                override fun onOk() {
                    NavigationUtils.startAppSettings(GarvaToApp.getContext())
                }
            })
    }

    override fun handleOptMicBc(bc: YypTemplateMic.YypOptMicBC) {
        MLog.info(TAG, "handleOptMicBc[] msg = ${bc.msg},optuid = ${bc.uid},type = ${bc.optMicType}")
        handleCurrentMicOptBC(bc)
    }

    /**
     * Only BANNED_MIC produces a notice, which names currentOptUser. KICK_MIC posts a report event
     * for userId with up set to false, the response's mic and tag "3". Other operation types only
     * log.
     */
    override fun updateOptMic(userId: Long, optMicType: YypTemplateMic.OptMicType, data: YypTemplateMic.YypOptMicResp) {
        MLog.info(TAG, "updateOptMic  $optMicType")
        val pwd = when (optMicType) {
            YypTemplateMic.OptMicType.BANNED_MIC -> {
                "您关闭了${currentOptUser?.name}的麦克风"
            }
            else -> ""
        }
        if (pwd.isNotBlank()) {
            CoreManager.getGameVoiceCore().sendNotice(pwd)
        }
        if (optMicType == YypTemplateMic.OptMicType.KICK_MIC) {
            RxBus.getDefault().post(MicPlayReportEvent(userId, false, data.mic, "3"))
        }
    }

    override fun updateChannelMicList(data: List<AmuseEntity>) {
        // The whole seat list is handed to the adapter's diff-based update, not a full reset.
        amuseSeatAdapter?.setNewDiffData(data)
    }

    override fun updateSeatSpeakers(uidList: Collection<Long>) {
        MLog.debug(TAG, "updateSeatSpeakers uidList size = ${uidList.size}")
        // The uid list is used only for its logged size. Every row is refreshed with payload 5.
        amuseSeatAdapter?.data?.forEachIndexed { index, _ ->
            amuseSeatAdapter?.notifyItemChanged(index, 5)
        }
    }

    /**
     * Removes the current user from the list and puts their own entry first; for example [A, me,
     * B] becomes [me, A, B]. If the current user is missing from the list, they are still added
     * first. num is only logged.
     */
    override fun updateBriefChannelUserInfoList(num: Int, users: List<ChannelUserInfo>) {
        MLog.info(TAG, "updateBriefChannelUserInfoList,number = $num,users = $users")
        val remoteUserList = ArrayList<ChannelUserInfo>()
        users.forEach {
            if (it.userId != CoreManager.getAuthCore().userId) {
                remoteUserList.add(it)
            }
        }
        val user = CoreManager.getUserCore().currentUserInfo
        remoteUserList.add(0, ChannelUserInfo(user))

        viewHolder?.onlineUserView?.updateOnlineUsers(remoteUserList)
    }

    override fun updateHeartValue() {
        super.updateHeartValue()
        // After the base handling, every row is refreshed with payload 2.
        amuseSeatAdapter?.data?.forEachIndexed { index, _ ->
            amuseSeatAdapter?.notifyItemChanged(index, 2)
        }
    }

    @CoreClientListenerAnnotation(coreClientClass = IGameVoiceClient::class)
    override fun onUpdateChanelMember(userInfo: UserInfo?, isAdd: Boolean) {
        if (userInfo != null) {
            userInfo.userId.isMe()
            // Any member change with a non-null user refreshes row 0 with payload 10, whether the
            // user was added or removed.
            amuseSeatAdapter?.notifyItemChanged(0, 10)
        }
    }

    @CoreClientListenerAnnotation(coreClientClass = IGameVoiceClient::class)
    fun updateCurLoginUserRole(role: MobileChannelRole) {
        // A change in the logged-in user's role refreshes row 0 with the same payload as member
        // changes.
        amuseSeatAdapter?.notifyItemChanged(0, 10)
    }

    @CoreClientListenerAnnotation(coreClientClass = IFansAndAttentionClient::class)
    fun deleteAttentionUserSuccess(userId: Long, isDelFans: Boolean) {
        CoreManager.getCore(TemplateCore::class.java).getMicByUid(userId)?.run {
            if (uid == userId) {
            }
        }
        // Every follow removal refreshes row 0 with payload 7, whichever user it concerned.
        amuseSeatAdapter?.notifyItemChanged(0, 7)
    }

    @CoreClientListenerAnnotation(coreClientClass = IFansAndAttentionClient::class)
    fun addAttentionUserSuccess(userId: Long) {
        CoreManager.getCore(TemplateCore::class.java).getMicByUid(userId)?.run {
            if (uid == userId) {
            }
        }
        // Every successful follow refreshes row 0 with payload 7, the same as a removal.
        amuseSeatAdapter?.notifyItemChanged(0, 7)
    }

    override fun getOnlineEmojiViews(): List<EmojiPlayView> {
        val list = ArrayList<EmojiPlayView>()
        // For each seated user whose row is laid out, the emoji view is collected. Users whose
        // rows are not laid out make getEmojiView return null and are skipped.
        val users = CoreManager.getCore(TemplateCore::class.java).getMicList()
        MLog.info(TAG, "getOnlineEmojiViews users = %s", users)
        users.forEach {
            getEmojiView(it.uid)?.apply {
                list.add(this)
            }
        }
        return list
    }

    /**
     * Maps the user to an adapter position, then to the laid-out item view, then to its holder. It
     * returns null if the user has no position, the row is not laid out, or the holder is not a
     * BaseViewHolder.
     */
    override fun getEmojiView(userId: Long): EmojiPlayView? =
        amuseSeatAdapter?.getUserItemPosition(userId)?.takeIf { it >= 0 }?.let { position ->
            viewHolder?.speakerList?.layoutManager?.findViewByPosition(position)?.let {
                val holder = viewHolder?.speakerList?.getChildViewHolder(it)
                if (holder != null && holder is BaseViewHolder) {
                    val view = holder.getView<EmojiPlayView>(R.id.emoji_play_view)
                    view
                } else {
                    null
                }
            }
        }

    override fun updateValuedUserTag(valuableTagMap: Map<Long, YypRecommend.ValuableTag>) {
        // The tag map is not read here. Every row is refreshed with payload 4.
        amuseSeatAdapter?.data?.forEachIndexed { index, _ ->
            amuseSeatAdapter?.notifyItemChanged(index, 4)
        }
    }

    override fun onClickOnMicUpAndDown() {
        val templateCore = CoreManager.getCore(TemplateCore::class.java)
        templateCore ?: return
        val uid = CoreManager.getAuthCore().userId
        // When isSpeakingAllowed is true, the tap takes the user down from their own seat index.
        // Otherwise the user must pass the phone-binding check, then an UP_MIC with position -1 is
        // sent.
        if (templateCore.isSpeakingAllowed()) {
            templateCore.optMic(
                uid, uid, templateCore.getMicIndexByUid(uid), YypTemplateMic.OptMicType.DOWN_MIC).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The local mic is closed only after the server accepts DOWN_MIC. A failed
                    // request leaves it as it was.
                    closeChannelMic()
                    MLog.info(TAG, "optMic DOWN_MIC suc")
                    RxBus.getDefault().post(MicPlayReportEvent(CoreManager.getAuthCore().userId, false, it.mic, "2"))
                }, {
                    toast(it.message ?: "下麦失败")
                    MLog.error(TAG, "optMic DOWN_MIC err", it)

                })
        } else {
            if (checkNeedBindPhone("绑定手机号后才可以上麦发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_4)) {
                return
            }
            //没有说话的麦，才能让其上麦
            templateCore.optMic(uid, uid, -1, YypTemplateMic.OptMicType.UP_MIC).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG, "optMic UP_MIC suc")
                    // reOpenMic applies the stored manual mic choice before the up event is
                    // reported with tag "2".
                    reOpenMic()
                    RxBus.getDefault().post(MicPlayReportEvent(CoreManager.getAuthCore().userId, true, it.mic, "2"))
                }, {
                    toast(it.message ?: "上麦失败")
                    MLog.error(TAG, "optMic UP_MIC err ${it.message}")

                })
        }
    }

    override fun onClickViewChannelUserOnline() {
        NavigationUtils.toAmuseRoomOnlineUsers()
    }

    override fun updateVipCards(userId: Long?, userVipCards: Map<Long, YypNoble.UserVipCard>?) {
        // Every row is refreshed with payload 3.
        amuseSeatAdapter?.data?.forEachIndexed { index, _ ->
            amuseSeatAdapter?.notifyItemChanged(index, 3)
        }
    }

    override fun updateSheetOption(model: AmuseActionSheetModel) {
        // Passes the model's fields unchanged to showBottomDialogMenu.
        showBottomDialogMenu(model.user, model.disableTyping, model.isFollowed, model.privileges)
    }

    override fun onClickSeatNotEmptyUser(userInfo: ChannelUserInfo) {
        userInfo ?: return
        // An operator acting on someone else gets the operator menu: the user is stored in
        // currentOptUser and the presenter is asked for sheet options. A non-operator, or an
        // operator tapping their own seat, sees the profile dialog, whose gift action opens the
        // gift panel.
        val privileges = CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
        if (privileges.ableOperate && !CoreManager.getAuthCore().isMe(userInfo.userId)) {
            currentOptUser = userInfo
            mPresenter.reqSheetOption(userInfo)
        } else {
            //展示 userInfo
            dialogManager.showUserInfoDialog(userInfo, 0, UserInfoViewModel.SendGiftCallback {
                amuseFragmentCallback?.showGift(userInfo, 1)
            })
        }
    }

    override fun handleBandResp(uid: Long, banType: Boolean) {
        // A true banType sends the "禁止" (forbid) form of the notice and false sends the "允许"
        // (allow) form, both naming currentOptUser.
        val banText = if (banType) "禁止" else "允许"
        CoreManager.getGameVoiceCore().sendNotice("已${banText}${currentOptUser?.name}打字")
    }

    /**
     * Uses the same lookup as getEmojiView but returns the row's interact_svga view.
     */
    override fun getInteractView(uid: Long): SVGAImageView? =
        amuseSeatAdapter?.getUserItemPosition(uid)?.takeIf { it >= 0 }?.let { position ->
            viewHolder?.speakerList?.layoutManager?.findViewByPosition(position)?.let {
                val holder = viewHolder?.speakerList?.getChildViewHolder(it)
                if (holder != null && holder is BaseViewHolder) {
                    val view = holder.getView<SVGAImageView>(R.id.interact_svga)
                    view
                } else {
                    null
                }
            }
        }

    override fun isShowGameType(gameType: TitleModel.GameType): Boolean {
        // Only HEART, LOTTERY and PK return true.
        return mutableListOf(
            TitleModel.GameType.HEART,
            TitleModel.GameType.LOTTERY,
            TitleModel.GameType.PK
        ).contains(gameType)
    }

    /**
     * Returns the avatar's on-screen rectangle from getGlobalVisibleRect, wrapped in a SeatPoint.
     * It returns null when the user has no position or no avatar view is found.
     */
    override fun getUserSeatPoint(userId: Long): SeatPoint? =
        amuseSeatAdapter?.getUserItemPosition(userId)?.takeIf { it >= 0 }?.let { position ->
            logi("getUserSeatPoint $position")
            viewHolder?.speakerList?.getChildAt(position)?.findViewById<UserHeadView>(R.id.user_avatar)?.let {
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                SeatPoint(rect, true)
            }
        }?.apply {
            logi("getUserSeatPoint SeatPoint $this")
        }

    /**
     * The nickname and the avatar URL are applied independently: a non-empty nickname sets
     * userName and refreshes payload 13, and a non-empty medium URL sets userIconUrl and refreshes
     * payload 1. position must index the adapter data; unlike showReceivedGiftAnimation, this
     * method does not catch an out-of-range index.
     */
    override fun bindMoreUserInfo(position: Int, userInfo: UserInfo?) {
        userInfo?.takeIf { it.nickName.isNullOrEmpty().not() }?.nickName?.let { nickName ->
            amuseSeatAdapter?.data?.get(position)?.let {
                (it as? AmuseEntity)?.amuseSeatModel?.userName = nickName
            }
            amuseSeatAdapter?.notifyItemChanged(position, 13)
        }
        userInfo?.takeIf { it.getMediumUrl().isNullOrEmpty().not() }?.getMediumUrl()?.let { mediumUrl ->
            amuseSeatAdapter?.data?.get(position)?.let {
                (it as? AmuseEntity)?.amuseSeatModel?.userIconUrl = mediumUrl
            }
            amuseSeatAdapter?.notifyItemChanged(position, 1)
        }
    }

    override fun reloadData() {
        // Only the two loads are repeated. The broadcast subscriptions from onActivityCreated are
        // not started again.
        mPresenter.getChannelMicList()
        mPresenter.getBriefChannelUserInfoList()
    }

    override fun showReceivedGiftAnimation(position: Int, animationUrl: String?) {
        MLog.info(TAG, "position:$position")
        // A negative position is ignored. An out-of-range index is caught below and only logged.
        if (position < 0)
            return
        try {
            amuseSeatAdapter?.data?.get(position)?.let {
                (it as? AmuseEntity)?.amuseSeatModel?.fullGiftPropUrl = animationUrl
            }
            // Payload 12 rebinds the row after its fullGiftPropUrl was set, and a null URL is
            // stored as given.
            amuseSeatAdapter?.notifyItemChanged(position, 12)

        } catch (e: Exception) {
            MLog.error(TAG, "position:$position,$animationUrl,err")
        }
    }

}
