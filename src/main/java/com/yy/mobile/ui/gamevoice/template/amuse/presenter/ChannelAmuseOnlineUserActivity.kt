/*
 * Shows a paged list of the users in the current channel and lets a user with enough privileges
 * act on them. Data loads through the presenter, which calls back updateChannelUserList to either
 * replace or append rows. A row click stores the user and position in currentOptUser and
 * currentPos. An operator then gets a banned-text query, and its callback opens the action sheet.
 * Each action goes back to the presenter, whose callbacks (handleBannedOpt, handleKickChannel,
 * optMicSuc) read that stored state, so they act on whichever row was clicked last.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.presenter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.gamevoice.ChannelUserActions
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseChannelOnlineUserAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.model.MicPlayReportEvent
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.gamevoice.ChannelInfoCore
import com.garvato.business.gamevoice.IChannelMemberClient
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.business.template.TemplateCore
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

@Route(path = "/GVJump/Jump/amuse/manager_user_online")
class ChannelAmuseOnlineUserActivity : BaseDetailActivity<ChannelUserPresenter>(), OnRefreshListener, OnLoadMoreListener, ChannelUserContract.IListView, ChannelUserContract.IUserView, ChannelUserContract.IOptView {
    companion object {
        /**
         * list view一个页面条数
         */
        const val DEFAULT_PAGE_SIZE = 20
        private const val TAG = "ChannelAmuseOnlineUserActivity"
    }

    /**
     * Created in initViews; every other method that touches it assumes initViews has already run.
     */
    private lateinit var amuseChannelOnlineUserAdapter: AmuseChannelOnlineUserAdapter
    /**
     * Set on each row click and read by the presenter callbacks later, so a second click before a
     * reply arrives changes which user the reply applies to.
     */
    private var currentOptUser: ChannelUserInfo? = null
    private var currentPos: Int = 0

    override fun initTitleBar(titleBar: SimpleTitleBar?) {
        titleBar?.setTitlte("现场用户")
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_channel_amuse_manager_user_online
    }

    override fun createPresenter(): ChannelUserPresenter {
        return ChannelUserPresenter(this)
    }

    override fun initViews(rootView: View?, view: ViewDataBinding?) {
        // Read once here and captured by the click lambda, so later privilege changes do not
        // affect click handling; the `!!` throws if the core returns null.
        val privileges = CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
        amuseChannelOnlineUserAdapter = AmuseChannelOnlineUserAdapter()
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        amuseChannelOnlineUserAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val user = amuseChannelOnlineUserAdapter.getItem(i)
            if (user != null) {
                currentOptUser = user
                currentPos = i
                MLog.debug(TAG, "click btn_action pos = $i")
                // Operators clicking someone other than themselves first get a banned-text query,
                // whose answer opens the action sheet through handleBannedTextStatus; everyone
                // else goes straight to the profile.
                if (privileges.ableOperate && !CoreManager.getAuthCore().isMe(user.userId)) {
                    mPresenter.reqChannelBannedText(user.userId)
                } else {
                    NavigationUtils.toUserInfo(this@ChannelAmuseOnlineUserActivity, user.userId)
                }
            }
        }
        amuseChannelOnlineUserAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        // The casts pick the listener-interface overloads, since the activity implements both
        // interfaces.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnRefreshListener(this as OnRefreshListener)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnLoadMoreListener(this as OnLoadMoreListener)
        // The first load is a refresh, so it asks for page 1 and replaces any rows.
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun loadData(pullToRefresh: Boolean) {
        val uid = CoreManager.getAuthCore().userId
        if (pullToRefresh) {
            mPresenter.getChannelUserList(pullToRefresh, uid, 1, DEFAULT_PAGE_SIZE, YypTemplateUser.ChannelUserType.ALL)
        } else {
            // The next page comes from the rows already shown: 40 rows gives 40 / 20 = 2, plus 1
            // requests page 3.
            var page = amuseChannelOnlineUserAdapter.itemCount / DEFAULT_PAGE_SIZE
            page += 1
            mPresenter.getChannelUserList(pullToRefresh, uid, page, DEFAULT_PAGE_SIZE, YypTemplateUser.ChannelUserType.ALL)
        }
    }

    override fun updateChannelUserList(pullToRefresh: Boolean, users: MutableList<ChannelUserInfo>) {
        // A page shorter than 20 marks the end and disables load-more. A full page re-enables it
        // only on refresh, so a full load-more page leaves the setting unchanged. For example, a
        // refresh returning 20 users enables it, while one returning 7 disables it.
        if (users.size < DEFAULT_PAGE_SIZE) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(false)
        } else if (pullToRefresh) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(true)
        }
        // A refresh replaces the adapter data and ends the refresh animation, while load-more
        // appends and ends the load-more animation.
        if (pullToRefresh) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishRefresh()
            amuseChannelOnlineUserAdapter.setNewData(users)
        } else {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishLoadMore()
            amuseChannelOnlineUserAdapter.addData(users)
        }
    }

    /**
     * 展示弹框
     */
    private fun showBottomSheet(targetUser: ChannelUserInfo?, isBanned: Boolean) {
        // A null user shows no dialog at all.
        val user = targetUser ?: return
        val privileges = CoreManager.getCore(TemplateCore::class.java).getUserPrivileges()!!
        val itemList = ArrayList<ButtonItem>()
        itemList.add(ButtonItem("查看个人资料") {
            NavigationUtils.toUserInfo(this@ChannelAmuseOnlineUserActivity, user.userId)
        })
        // A negative index means the user holds no mic seat; at most one of hug or kick is
        // offered. Hug passes -1 as the index, and kick passes the seat the user occupies.
        val index = CoreManager.getCore(TemplateCore::class.java).getMicIndexByUid(user.userId)
        if (privileges.ableHugMic && index < 0) {
            itemList.add(ButtonItem("抱TA上麦") {
                //toUserId index optMicType
                mPresenter.optMic(user.userId, -1, YypTemplateMic.OptMicType.HUG_MIC)
            })
        } else if (privileges.ableKickMic && index >= 0) {
            itemList.add(ButtonItem("抱TA下麦") {
                mPresenter.optMic(user.userId, index, YypTemplateMic.OptMicType.KICK_MIC)
            })
        }
        if (privileges.ableKickChannel) {
            itemList.add(ButtonItem("请离") {
                showKickChannelDialog(user)
            })
        }
        // Which typing toggle appears depends on the banned state returned by the presenter;
        // without the privilege, neither appears.
        if (privileges.ableOpenAndCloseBanned && !isBanned) {
            itemList.add(ButtonItem("禁止打字") {
                mPresenter.bannedText(user.userId, true)
            })
        } else if (privileges.ableOpenAndCloseBanned && isBanned) {
            itemList.add(ButtonItem("允许打字") {
                mPresenter.bannedText(user.userId, false)
            })
        }
        // Sub-channel actions are enabled only when the current sub sid differs from the top sid.
        val mainSid = CoreManager.getGameVoiceCore().currentTopSid
        val subSid = CoreManager.getGameVoiceCore().currentSubChannelSid
        val isSubChannel = CoreManager.getCore(ChannelInfoCore::class.java).isInChannel(subSid);
        // The shared channel-user actions are built from the current top and sub sids and the
        // target's role, then appended after the local items. The whole list goes through
        // mergeManagerOperation before the dialog is shown with a cancel entry.
        val cfg = ChannelUserActions.Config.getInstance()
                .setTargetUser(user)
                .setMyRole(CoreManager.getCore(IChannelMemberClient::class.java).speakerCount)
                .setOtherRole(user.role)
                .setIsSecondary(isSubChannel)
                .setCanDoSubChannel(mainSid != subSid)
                .setOnlyRole(true)
                .setSid(mainSid, subSid)
        val itemLists = cfg.buildItems()
        itemList.addAll(itemLists)
        ChannelUserActions.mergeManagerOperation(itemList, user.userId, dialogManager)
        dialogManager.showCommonPopupDialog(itemList, getString(R.string.str_cancel))
    }

    /**
     * 展示请离弹框
     */
    private fun showKickChannelDialog(user: ChannelUserInfo) {
        // The number passed to kickChannel is the minute count shown in each label.
        val itemList: MutableList<ButtonItem> = mutableListOf(
                ButtonItem("1分钟不允许进入") {
                    mPresenter.kickChannel(user.userId, 1)
                },
                ButtonItem("5分钟不允许进入") {
                    mPresenter.kickChannel(user.userId, 5)
                },
                ButtonItem("30分钟不允许进入") {
                    mPresenter.kickChannel(user.userId, 30)
                }
        )
        dialogManager.showCommonPopupDialog(itemList, getString(R.string.str_cancel))
    }

    /**
     * Reply to reqChannelBannedText from the row click; it opens the sheet for the stored user.
     */
    override fun handleBannedTextStatus(isBannedText: Boolean) {
        showBottomSheet(currentOptUser, isBannedText)
    }

    override fun handleBannedOpt(isBannedText: Boolean) {
        val str = if (isBannedText) "禁止" else "允许"
        // The notice uses the stored user's name; if no user is stored, the Kotlin template
        // inserts the text "null".
        CoreManager.getGameVoiceCore().sendNotice("已$str${currentOptUser?.name}打字")
    }

    override fun handleKickChannel() {
        // Removes whatever row sits at the position stored at click time.
        amuseChannelOnlineUserAdapter.remove(currentPos)
    }

    /**
     * Looks the changed member up by uid, copies the new role onto that row and rebinds it with
     * payload 1 for a partial update; a null userInfo is ignored.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    fun onUpdateChanelMember(userInfo: UserInfo?, isSelf: Boolean) {
        if (userInfo != null) {
            val uid = userInfo.userId
            val index = amuseChannelOnlineUserAdapter.data.indexOfFirst { u -> u.userId == uid }
            val user = amuseChannelOnlineUserAdapter.getItem(index)
            user?.role = userInfo.role
            amuseChannelOnlineUserAdapter.notifyItemChanged(index, 1)
        }
    }

    /**
     * A successful hug posts an event with flag true and a kick posts one with flag false, both
     * tagged "3"; any other mic operation type posts nothing.
     */
    override fun optMicSuc(toUserId: Long, optMicType: YypTemplateMic.OptMicType, data: YypTemplateMic.YypOptMicResp) {
        if (optMicType === YypTemplateMic.OptMicType.HUG_MIC) {
            RxBus.getDefault().post(MicPlayReportEvent(toUserId, true, data.mic, "3"))
        } else if (optMicType === YypTemplateMic.OptMicType.KICK_MIC) {
            RxBus.getDefault().post(MicPlayReportEvent(toUserId, false, data.mic, "3"))
        }
    }
}
