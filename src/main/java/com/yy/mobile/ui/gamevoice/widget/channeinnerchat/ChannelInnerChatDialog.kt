/*
 * Shows a bottom-anchored chat panel with a list of conversations and a container,
 * fl_chat_container, where the selected content is swapped in. MyMessagePresenter loads messages
 * into setData. setData filters and groups them, prepends the fixed recommendation and gift-record
 * rows, and auto-opens the first row through clickUserItem. A click opens either a list panel
 * (openFunctionFragment) or a direct chat (initChatFragment). Entries in those list panels push a
 * PersonalChatFragment onto the back stack through addInnerChatFragment. currentFragmentType,
 * prePosition and personalChatFragment are shared across these paths and decide what gets reused,
 * highlighted or reported. The keyboard listener saves the keyboard height ratio, and onStart
 * reads it back to size the window.
 */
package com.yy.mobile.ui.gamevoice.widget.channeinnerchat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FixLinearLayoutManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mob.tools.gui.RoundRectLayout
import com.trello.rxlifecycle2.components.support.RxDialogFragment
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.im.IMyMessageView
import com.yy.mobile.ui.im.MyMessagePresenter
import com.yy.mobile.ui.im.chat.base.PersonalChatFragment
import com.yy.mobile.ui.im.chat.base.SayHelloListFragment
import com.yy.mobile.ui.im.diversion.DiversionFragment
import com.yy.mobile.ui.im.diversion.GiftRecordFragment
import com.yy.mobile.ui.utils.MathUtils
import com.yy.mobile.ui.utils.ext.clickWithTrigger
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobilevoice.common.proto.noble.YypNoble
import com.garvato.business.diversion.DiversionApi
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.MessageType
import com.garvato.business.im.MyMessageInfo
import com.garvato.business.user.UserInfo
import com.garvato.business.user.UserMedalService
import com.garvato.common.core.CoreFactory
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.layout_channel_inner_chat_dialog.*

import tv.athena.util.ui.DimenUtil
import tv.athena.util.common.KeyboardUtils
import tv.athena.util.common.ScreenUtil

/**
 * Serves as the view for messagePresenter, which is built with this instance. Only setData does
 * real work; the other view callbacks log or do nothing.
 */
class ChannelInnerChatDialog : RxDialogFragment(), IMyMessageView {
    companion object {
        const val TAG = "ChannelInnerChatDialog"
        /**
         * Preference key for the keyboard height divided by the screen height, stored as a string,
         * e.g. "0.4".
         */
        const val KEYBOARD_HEIGHT_PERCENT = "KEYBOARD_HEIGHT_PERCENT"

        /**
         * Values of currentFragmentType. 0, 3 and 5 are the list panels. Each *_CHAT value marks a
         * chat opened from that list and sent into, so setData can still highlight the parent row.
         */
        private const val TYPE_HELLO = 0
        private const val TYPE_HELLO_CHAT = 1
        private const val TYPE_CHAT = 2
        private const val TYPE_DIVERSION = 3
        private const val TYPE_DIVERSION_CHAT = 4
        private const val TYPE_GIFT_RECORD = 5
        private const val TYPE_GIFT_RECORD_CHAT = 6

        fun newInstance() = ChannelInnerChatDialog()
    }

    /**
     * setData keeps only messages whose msgType is in this list, so system and group messages
     * never become rows.
     */
    private val msgFilters: ArrayList<MessageType> by lazy {
        arrayListOf(
            MessageType.FriendMsg,
            MessageType.SayHello,
            MessageType.PrivateMsg,
            MessageType.Stranger
        )
    }

    private var userAdapter: ChannelInnerChatAdapter? = null
    private val userList: MutableList<MultiItemEntity> = mutableListOf()

    /**
     * -1 means no row has been chosen. While it is -1, setData auto-opens the first row, and the
     * clear callback in initChatFragment sets it back to -1.
     */
    private var prePosition: Int = -1

    //聊天fragment
    private var personalChatFragment: PersonalChatFragment? = null
    //打招呼列表fragment
    private var sayHelloListFragment: SayHelloListFragment? = null
    //官方推荐用户fragment
    private var diversionFragment: DiversionFragment? = null
    //礼物记录fragment
    private var giftRecordFragment: GiftRecordFragment? = null

    /**
     * -1 until the first panel opens. openFunctionFragment uses it to skip reopening the same
     * panel, updateChatInfo uses it to skip a repeated click on the open chat, and setData uses it
     * to pick the highlighted row.
     */
    private var currentFragmentType = -1

    /**
     * Kept so that resetUI can cancel a medal fetch still in flight before another user's header
     * is shown.
     */
    private var medalDisposable: Disposable? = null

    /**
     * Built when the dialog object is constructed, with this dialog as its view, and released in
     * onDestroyView.
     */
    private val messagePresenter = MyMessagePresenter(this, null)

    /**
     * Smallest window height in pixels: the emoticon container height plus twice dp_50.
     */
    private val minHeight by lazy {
        R.dimen.emoticon_container_height.toPx() + R.dimen.dp_50.toPx() * 2
    }

    /**
     * Set after the first report, so the show event goes out once per dialog instance even though
     * setData can run many times. The flag below does the same for the gift record row.
     */
    private var hasReportDiversion = false

    private var hasReportRecordGift = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_channel_inner_chat_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Starts recording keyboard heights that a later onStart reads back from preferences.
        initLayoutListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setWindowAnimations(R.style.BottomDialog_Animation)
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.BOTTOM)

            val screenHeight = ScreenUtil.getScreenHeight()
            val inputHeightPer = CommonPref.instance()
                .getString(KEYBOARD_HEIGHT_PERCENT, "0").toFloat()
            // The condition is false only when the stored ratio is between 0.34 and 0.99
            // inclusive; then the window takes 40% of the screen, otherwise 50%. Example on a 2000
            // px screen: a ratio of 0.4 gives 800 px; the default "0" (no keyboard recorded) gives
            // 1000 px.
            var height = if (inputHeightPer.toDouble() >= 0.1 && inputHeightPer.toDouble() <= 0.34
                || !(inputHeightPer.toDouble() >= 0.34) || !(inputHeightPer.toDouble() <= 0.99)
            ) {
                screenHeight * 0.5f
            } else {
                screenHeight * 0.4f
            }


            MLog.debug(
                TAG,
                "inputHeightPer = $inputHeightPer,height = $height,screenHeight =  $screenHeight"
            )
            // Clamps the height up to minHeight so the emoticon area and two rows still fit on
            // short screens.
            if (height < minHeight) {
                height = minHeight.toFloat()
                MLog.debug(TAG, "reset height = minHeight =  $minHeight")
            }

            // Full width, and the computed height converted to whole pixels.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height.toInt())
        }
    }

    private fun initLayoutListener() {
        val screenHeight = ScreenUtil.getScreenHeight()
        // Registered against the host activity and removed in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(
            activity,
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    MLog.debug(
                        TAG,
                        "KeyboardUtils $height,screenHeight = $screenHeight"
                    )
                    // A height of 0 (keyboard hidden) is ignored, so the last real ratio survives.
                    // Example: a keyboard of 800 px on a 2000 px screen stores "0.4".
                    if (height > 0) {
                        val heightPer: Float = height.toFloat() / screenHeight
                        CommonPref.instance().putString(KEYBOARD_HEIGHT_PERCENT, "$heightPer")
                    }
                }
            })
    }

    private fun initView() {
        (view as? RoundRectLayout)?.setRound(
            DimenUtil.dpToPx(12f).toFloat(), DimenUtil.dpToPx(12f).toFloat(),
            0f, 0f
        )

        // Closing first hides the keyboard of an open chat fragment, found by its tag, and then
        // dismisses even after state has been saved.
        iv_close.clickWithTrigger {
            childFragmentManager.findFragmentByTag("PersonalChatFragment")?.let {
                (it as? PersonalChatFragment)?.hideSoft()
            }
            dismissAllowingStateLoss()
        }

        rv_chat_user_list.layoutManager = FixLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (rv_chat_user_list.itemAnimator as? SimpleItemAnimator)?.apply {
            //避免刷新数据闪烁
            supportsChangeAnimations = false
        }

        userAdapter = ChannelInnerChatAdapter(userList).apply {
            bindToRecyclerView(rv_chat_user_list)
            // Order per click: highlight the row, open its content, then remember the position, so
            // setData stops auto-opening the first row.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                updateSelectPos(position, "BG")
                clickUserItem(item)
                prePosition = position
            }
        }

        // The request answers through setData, which fills userList and triggers the first
        // selection.
        messagePresenter.reqMessage()
    }

    /**
     * Title for the list panels. Every other type gives an empty string, because the chat header
     * title comes from updateChatInfo.
     */
    private fun getFunctionName(fragmentType: Int): String {
        return when (fragmentType) {
            TYPE_HELLO -> {
                "打招呼"
            }
            TYPE_DIVERSION -> {
                "官方推荐用户"
            }
            TYPE_GIFT_RECORD -> {
                "近七天收礼记录"
            }
            else -> {
                ""
            }
        }
    }

    private fun openFunctionFragment(fragmentType: Int) {
        // Clicking the row of the panel already shown does nothing, so its state and scroll
        // position are kept.
        if (currentFragmentType == fragmentType) return

        resetUI()
        tv_chat_title.text = getFunctionName(fragmentType)
        // Rebound on every open so that it captures this panel's type. Back pops the chat pushed
        // by addInnerChatFragment, then restores this panel's title and type, undoing any *_CHAT
        // value set by the send callback.
        iv_hello_back.clickWithTrigger {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
                iv_hello_back.visibility = View.GONE
                resetUI()
                tv_chat_title.text = getFunctionName(fragmentType)
                currentFragmentType = fragmentType
            }
        }

        // The type is set before the replace, so that later setData calls highlight this panel's
        // row.
        currentFragmentType = fragmentType
        val functionFragment = getFunctionFragment(fragmentType)
        replaceFragment(functionFragment.first, functionFragment.second)
    }

    /**
     * Creates each list fragment lazily and keeps it until onDestroyView clears it. A list entry's
     * callback pushes a chat with the matching *_CHAT type and returns true. Any other type falls
     * through to a thrown NullPointerException.
     */
    private fun getFunctionFragment(fragmentType: Int): Pair<Fragment, String> {
        return when (fragmentType) {
            TYPE_HELLO -> {
                if (sayHelloListFragment == null) {
                    sayHelloListFragment = SayHelloListFragment.newInstance { info ->
                        addInnerChatFragment(info, TYPE_HELLO_CHAT)
                        true
                    }
                }
                return Pair(sayHelloListFragment!!, "SayHelloListFragment")
            }
            TYPE_DIVERSION -> {
                if (diversionFragment == null) {
                    diversionFragment = DiversionFragment.newInstance("2") { info ->
                        addInnerChatFragment(info, TYPE_DIVERSION_CHAT)
                        true
                    }
                    diversionFragment?.setClickAvatarIntercept { true }
                }
                Pair(diversionFragment!!, "DiversionFragment")
            }
            TYPE_GIFT_RECORD -> {
                if (giftRecordFragment == null) {
                    giftRecordFragment = GiftRecordFragment.newInstance("2") { info ->
                        addInnerChatFragment(info, TYPE_GIFT_RECORD_CHAT)
                        true
                    }
                    giftRecordFragment?.setClickAvatarIntercept { true }
                }
                return Pair(giftRecordFragment!!, "GiftRecordFragment")
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * 添加聊天fragment到父alert容器内
     * @param info  消息实体
     * @param targetType 聊天窗口类型
     */
    private fun addInnerChatFragment(info: MyMessageInfo, targetType: Int = TYPE_CHAT) {
        // A new chat fragment is created for every entry opened from a list. Sending a message
        // switches currentFragmentType to the list's *_CHAT value, so setData keeps the parent row
        // highlighted.
        personalChatFragment = PersonalChatFragment.newInstance(info.senderUid).apply {
            setChannelChatStyle()
            setClickSendCallback {
                currentFragmentType = targetType
                true
            }
        }

        //需要点击子fragment时再按返回键时，返回前一个父fragment，所有addToBackStack
        childFragmentManager.beginTransaction()
            .add(
                R.id.fl_chat_container,
                personalChatFragment!!,
                "PersonalChatFragment"
            )
            .addToBackStack("PersonalChatFragment")
            .commit()

        //展示返回按钮
        iv_hello_back.visibility = View.VISIBLE

        // Shows the sender's name and medal in the header above the pushed chat.
        updateChatInfo(info)

        // The open is reported only for chats pushed from the hello list. Direct chats report
        // through initChatFragment with their own first argument.
        if (currentFragmentType == TYPE_HELLO) {
            CoreManager.getStatisticCore()
                .reportInnerChatOpen("2", info.unReadCount.toString())
        }
    }

    private fun initChatFragment(info: MyMessageInfo) {
        // The existing chat fragment is reused when it already belongs to this sender. Otherwise a
        // new one is built whose clear callback resets prePosition, so the next setData re-opens
        // the first row.
        if (personalChatFragment == null || info.senderUid != personalChatFragment!!.uid) {
            personalChatFragment = PersonalChatFragment.newInstance(info.senderUid).apply {
                setChannelChatStyle()
                setClickClearCallback {
                    MLog.info(TAG, "ClickClearCallback invoke")
                    prePosition = -1
                    true
                }
            }
        }

        // Set after clickUserItem has already called updateChatInfo, so that updateChatInfo's
        // same-user check saw the type from before this click.
        currentFragmentType = TYPE_CHAT
        replaceFragment(personalChatFragment, "PersonalChatFragment")

        CoreManager.getStatisticCore()
            .reportInnerChatOpen("1", info.unReadCount.toString())
    }

    private fun replaceFragment(fragment: Fragment?, s: String) {
        //打开fragment，肯定不需要显示返回键
        fragment?.let {
            // Commits synchronously, so the fragment is in the container before the back button is
            // hidden and before the caller continues.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_chat_container, it, s)
                .commitNowAllowingStateLoss()

            iv_hello_back.visibility = View.GONE
        }
    }

    /**
     * A null entity or any other itemType does nothing. For 100, the entity must be an
     * ItemTypeChat carrying info, and the header is updated before the chat fragment is swapped
     * in.
     */
    fun clickUserItem(entity: MultiItemEntity?) {
        //列表项类型：101打招呼，100私聊，6官方推荐，7收礼记录
        when (entity?.itemType) {
            101 -> {
                MLog.debug(TAG, "click type_say_hello_item")
                openFunctionFragment(TYPE_HELLO)
            }
            6 -> {
                MLog.debug(TAG, "click type_diversion_item")
                openFunctionFragment(TYPE_DIVERSION)
            }
            7 -> {
                MLog.debug(TAG, "click type_gift_record_item")
                openFunctionFragment(TYPE_GIFT_RECORD)
            }
            100 -> {
                (entity as? ItemTypeChat)?.info?.let { info ->
                    MLog.debug(TAG, "click type_im_item,info = $info")
                    updateChatInfo(info)
                    initChatFragment(info)
                }
            }
        }
    }


    /**
     * Cancels any pending medal fetch and hides the medal icon. Callers set the title themselves.
     */
    private fun resetUI() {
        medalDisposable?.safeDispose()
        riv_user_medal.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun updateChatInfo(info: MyMessageInfo) {
        //系统消息不显示顶部摘要信息
        if (MessageType.SYSTEM_MSG == info.msgType || MessageType.GroupMsg == info.msgType)
            return

        //重复点击同一个item时，不更新UI
        if (currentFragmentType == TYPE_CHAT && personalChatFragment != null
            && personalChatFragment!!.uid == info.senderUid
        ) return

        // Clears the previous user's medal before loading this user's.
        resetUI()

        val userInfo = CoreFactory.getCore(IImFriendCore::class.java).getBaseUserInfo(info.senderUid)
        // A friend remark wins as the title. Without one, senderName is shown at once and then
        // replaced by the fetched nickname, and fetch errors are ignored.
        if (userInfo?.remarks.isNullOrEmpty()) {

            tv_chat_title.text = info.senderName
            CoreManager.getUserCore().getUserInfoObservable(info.senderUid, true)
                .compose(bindToLifecycle<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userInfo -> tv_chat_title.text = userInfo.nickName }, {})

        } else tv_chat_title.text = userInfo?.remarks

        //更新勋章
        medalDisposable = CoreManager.getCore(UserMedalService::class.java)!!
            .fetchUserMedals(info.senderUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<List<YypNoble.UserMedal>>())
            .subscribe(
                { userInfo ->
                    if (userInfo?.isNotEmpty() == true) {
                        // Only the first medal in the list is shown; an empty or null list leaves
                        // the icon hidden.
                        MLog.info(TAG, "getUserMedals[] success = ${userInfo[0]}")
                        riv_user_medal.visibility = View.VISIBLE
                        ImageManager.instance()
                            .loadImage(riv_user_medal.context, userInfo[0].icon, riv_user_medal)
                    }
                },
                { t -> MLog.error(TAG, "getUserMedals[] error", t) }
            )
    }

    /**
     * Adds the dialog under TAG and commits immediately, allowing state loss.
     */
    fun show(fragmentActivity: FragmentActivity) {
        fragmentActivity.supportFragmentManager.beginTransaction()
            .apply {
                add(this@ChannelInnerChatDialog, TAG)
                commitNowAllowingStateLoss()
            }
    }


    override fun showLoading() {
        MLog.debug(TAG, "showLoading[]")
    }

    override fun showNoData(noDataType: Int, extra: Int) {
        MLog.debug(TAG, "showNoData[]")
    }

    override fun setData(data: MutableList<MyMessageInfo>?) {
        MLog.debug(TAG, "setData[] size = ${data?.size}")
        // The list is rebuilt from scratch on every call, and the fixed rows are added again
        // further down.
        userList.clear()
        if (data?.isNotEmpty() == true) {
            var reserveSayHelloItem = -1L
            var needShowSayHello = false
            var unReadCount = 0
            //数据过滤（保留特定type的消息）
            val filterMsgs = data.filter { msgFilters.contains(it.msgType) }

            filterMsgs.forEach {
                MLog.debug(TAG, "$it")

                // Only messages with a positive sender uid from non-friends can be folded into the
                // hello row; all others become their own chat row.
                if (it.senderUid > 0 && !CoreManager.getCore(IImFriendCore::class.java).isFriend(it.senderUid)) {
                    if (it.msgType == MessageType.FriendMsg ||
                        it.msgType == MessageType.SayHello ||
                        it.msgType == MessageType.Stranger
                    ) {
                        //reserve3小于2且不为-1时归入打招呼
                        val sayHelloState = MathUtils.parseLong(it.reserve3)
                        // Example: a reserve3 of "0" or "1" is folded into the hello row, while
                        // "-1" or "2" stays a separate row.
                        if (sayHelloState!! < 2 && sayHelloState != -1L) {
                            if (!needShowSayHello) {
                                // The hello row takes the sendTime of the first folded message in
                                // the order the data arrived, and the unread counts of all folded
                                // messages are summed.
                                reserveSayHelloItem = it.sendTime
                            }

                            unReadCount += it.unReadCount
                            needShowSayHello = true
                            return@forEach
                        }
                    }
                }
                // reserve holds sendTime and is the key the sort below compares.
                userList.add(ItemTypeChat(it).apply { reserve = it.sendTime })
            }

            if (needShowSayHello) {
                // At most one hello row is added, however many messages were folded into it.
                userList.add(ItemTypeHello().apply {
                    reserve = reserveSayHelloItem
                    this.unReadCount = unReadCount
                })
            }
        }

        try {
            // Pairs that are both ItemTypeEmpty are ordered by reserve, largest first. Any other
            // pair compares as equal, and a failure is only logged, leaving the list unsorted.
            userList.sortWith<MultiItemEntity>(Comparator { o1, o2 ->
                if (o1 != null && o2 != null && o1 is ItemTypeEmpty && o2 is ItemTypeEmpty) {
                    if (o2.reserve < o1.reserve) -1 else (if (o2.reserve == o1.reserve) 0 else 1)
                } else 0
            })
        } catch (e: Exception) {
            MLog.error(TAG, "sort error", e)
        }

        val tempList = mutableListOf<MultiItemEntity>()
        //官方推荐用户
        if (CoreManager.getCore(DiversionApi::class.java)!!.isDiversionRecommend()) {
            tempList.add(ItemTypeDiversion())
            if (!hasReportDiversion) {
                hasReportDiversion = true
                CoreManager.getStatisticCore().reportDiversionShow("2")
            }
        }

        //近七日收礼记录
        if (CoreManager.getCore(DiversionApi::class.java)!!.isContract()) {
            tempList.add(ItemTypeGiftRecord())
            if (!hasReportRecordGift) {
                hasReportRecordGift = true
                CoreManager.getStatisticCore().reportGiftRecordShow("2")
            }
        }

        // The fixed rows are inserted after sorting, so they stay on top: recommendation first,
        // then gift record.
        userList.addAll(0, tempList)
        // With no rows the empty view is shown and the adapter is not given new data.
        if (userList.isEmpty()) {
            ll_no_data_container.visibility = View.VISIBLE
        } else {
            ll_no_data_container.visibility = View.GONE
            if (userList.isNotEmpty()) {
                userAdapter?.setNewData(userList)
            }

            //默认打开第一个item
            if (prePosition == -1) {
                // Selects and opens row 0, which is a fixed row whenever one exists.
                userAdapter?.updateSelectPos(0)
                clickUserItem(userList[0])
                prePosition = 0
            }

            //按当前fragment类型同步列表选中项
            when (currentFragmentType) {
                TYPE_HELLO, TYPE_HELLO_CHAT -> userAdapter?.updateSelect(101)
                TYPE_DIVERSION, TYPE_DIVERSION_CHAT -> userAdapter?.updateSelect(6)
                TYPE_GIFT_RECORD, TYPE_GIFT_RECORD_CHAT -> userAdapter?.updateSelect(7)
                // Highlights the chat row of the open fragment's uid, or 0 when there is no chat
                // fragment.
                TYPE_CHAT -> {
                    userAdapter?.updateSelect(
                        100,
                        personalChatFragment?.uid ?: 0L
                    )

                    //隐藏返回键
                    iv_hello_back.visibility = View.GONE
                }
                else -> {
                    MLog.error(TAG, "异常情况 currentFragmentType = $currentFragmentType")
                }
            }
        }
    }

    /**
     * Releases the presenter and drops the child fragment references, so getFunctionFragment
     * builds fresh ones for a new view, and removes the keyboard listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messagePresenter.onDestroy()
        personalChatFragment = null
        sayHelloListFragment = null
        diversionFragment = null
        giftRecordFragment = null
        KeyboardUtils.unregisterSoftInputChangedListener(activity)
        KeyboardUtils.release(activity)
    }

    /**
     * Results go only to the chat fragment found under the "PersonalChatFragment" tag; when there
     * is none they are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        childFragmentManager.findFragmentByTag("PersonalChatFragment")?.let {
            if (it is PersonalChatFragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Returns false; hideStatus and adapterNotify below take no action in this dialog.
     */
    override fun isShareTicket(): Boolean {
        return false
    }

    override fun hideStatus() {
    }

    override fun adapterNotify() {
    }
}
