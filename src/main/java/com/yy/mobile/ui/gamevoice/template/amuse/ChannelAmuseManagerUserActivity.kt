/*
 * Shows a channel's admin list in a pull-to-refresh list, lets an admin be removed after a
 * confirmation dialog, and opens routes to add admins, view a user's profile or read a help page.
 * ManagerUserPresenter fetches the list on every onResume and on each pull-to-refresh, then calls
 * back into updateChannelAdminList, optChannelAdminSuc and the finish methods. The adapter field
 * is only set at the end of initViews, so those callbacks rely on initViews having run first.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseManagerUserAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ManagerUserContract
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ManagerUserPresenter
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.config.ChannelConfigApi
import com.garvato.business.gamevoice.IChannelMemberClient
import com.garvato.common.core.CoreManager
import kotlinx.android.synthetic.main.activity_channel_amuse_manager_user.*

@Route(path = "/GVJump/Jump/amuse/manager_user_list")
class ChannelAmuseManagerUserActivity : BaseDetailActivity<ManagerUserPresenter>(), OnRefreshListener,
        ManagerUserContract.IView {
    // Assigned only as the last step of initViews; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var amuseManagerUserAdapter: AmuseManagerUserAdapter

    override fun initTitleBar(simpleTitleBar: SimpleTitleBar?) {
        simpleTitleBar?.setTitlte("房间管理员设置")
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_channel_amuse_manager_user
    }

    override fun createPresenter(): ManagerUserPresenter {
        return ManagerUserPresenter(this)
    }

    override fun initViews(container: View?, viewDataBinding: ViewDataBinding?) {
        val tempAdapter = AmuseManagerUserAdapter()
        smartRefreshLayout.setEnableRefresh(true)
        // Load-more is off because the whole list arrives in one request, so finishLoadMore only
        // clears the layout's state.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(this)
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = llm

        // Tapping the icon_growth_level child opens a confirmation dialog. On OK it sends a DELETE
        // for that row's uid, and the result comes back through optChannelAdminSuc. Cancel does
        // nothing.
        tempAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.icon_growth_level -> {
                    CoreManager.getCore<ChannelConfigApi>(ChannelConfigApi::class.java).channelConfig
                    val item = tempAdapter.getItem(position)
                    if (item != null) {
                        dialogManager.showOkCancelDialog("确认将  " + item.username + "  移除管理员吗？", true, object : DialogManager.OkCancelDialogListener {
                            override fun onOk() {
                                mPresenter.optChannelAdmin(item.uid, YypTemplateUser.OptAdminType.DELETE)
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                }
                else -> {
                }
            }
        }
        val channelConfig = CoreManager.getCore<ChannelConfigApi>(ChannelConfigApi::class.java).channelConfig
        // A non-positive adminLimit falls back to 10. For example, adminLimit 0 shows 10 and
        // adminLimit 5 shows 5.
        tvTips.text = "最多" + (channelConfig.adminLimit.takeIf { it > 0 } ?: 10) + "个管理，仅ow有权限调整"
        // The add button is visible only when speakerCount equals exactly 255. This is checked
        // once here, not again on resume.
        managerUserAdd.visibility = if (CoreManager.getCore<IChannelMemberClient>(IChannelMemberClient::class.java).speakerCount != 255) View.GONE else View.VISIBLE
        managerUserAdd.setOnClickListener {
            val channelConfig = CoreManager.getCore<ChannelConfigApi>(ChannelConfigApi::class.java).channelConfig
            val adminLimit = channelConfig.adminLimit.takeIf { it > 0 } ?: 10
            // Only rows whose roleId is not 1 count toward the limit. For example, with a limit of
            // 10 and 11 rows where one has roleId 1, the count is 10, so the toast shows and
            // navigation stops.
            val filterTo = amuseManagerUserAdapter.data.filterTo(mutableListOf()) {
                it.roleId != 1
            }
            if (filterTo.size >= adminLimit) {
                toastOfficial("最多可添加" + adminLimit + "个管理，当前频道管理员数量已达上限")
                return@setOnClickListener
            }
            // Navigation happens only when checkNetToast returns true.
            if (checkNetToast()) {
                ARouter.getInstance().build("/GVJump/Jump/amuse/manager_user_add").navigation()
            }
        }
        recyclerView.adapter = tempAdapter
        tempAdapter.setOnItemClickListener { _, _, position ->
            tempAdapter.getItem(position)?.let {
                NavigationUtils.toUserInfo(context, it.uid)
            }
        }

        tvHelp.setOnClickListener {
            ARouter.getInstance().build("/GVJump/Jump/amuse/manager_template_description").navigation()
        }

        amuseManagerUserAdapter = tempAdapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.getChannelAdminList()
    }

    // Reloading on every resume makes the list reflect changes made on the add screen after
    // returning from it.
    override fun onResume() {
        super.onResume()
        mPresenter.getChannelAdminList()
    }

    // The toast is the same removal message whatever optAdminType is.
    override fun optChannelAdminSuc(optAdminType: YypTemplateUser.OptAdminType, data: YypTemplateUser.YypOptChannelAdminResp) {
        toastOfficial("删除管理员成功")
        amuseManagerUserAdapter.data?.let { list ->
            list.indexOfFirst {
                it.uid == data.toUid
            }.takeIf { it in list.indices }?.let {
                amuseManagerUserAdapter.remove(it)
            }

        }
        // Reports the adapter's item count after the removal, along with the current top and sub
        // channel ids, all as strings.
        CoreManager.getStatisticCore().reportAdminDeleted(CoreManager.getGameVoiceCore().currentTopSid.toString(), CoreManager.getGameVoiceCore().currentSubChannelSid.toString(), amuseManagerUserAdapter.itemCount.toString())
    }

    override fun finishLoadMore() {
        smartRefreshLayout.finishLoadMore()
    }

    override fun finishRefresh() {
        smartRefreshLayout.finishRefresh()
    }

    override fun updateChannelAdminList(data: List<YypTemplateUser.ChannelAdmin>) {
        // Stops the refresh spinner here as well, then replaces the adapter's data with a mutable
        // copy of the list received.
        smartRefreshLayout.finishRefresh()
        amuseManagerUserAdapter.setNewData(data.toMutableList())
    }
}
