/*
 * Shows the channel users who are not admins and lets the current user promote one after a confirm
 * dialog. Refresh and load-more both go through loadData, which asks the presenter for a page of
 * 20 rows. The presenter answers through updateChannelNoAdminList, which replaces or appends the
 * adapter data and stops the matching spinner. A confirmed promotion calls optChannelAdmin; on
 * success the user is removed from the list and the admin list is fetched so its size can be
 * reported.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.base.BaseDetailActivity
import com.yy.mobile.ui.base.mvp.IBasePresenter
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseManagerUserAddAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserNoAdminContract
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserNoAdminPresenter
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.common.core.CoreManager
import kotlinx.android.synthetic.main.activity_channel_amuse_manager_user_add.*

const val TYPE_OLD = 0
const val TYPE_NEW = 1



@Route(path = "/GVJump/Jump/amuse/manager_user_add")
class ChannelAmuseManagerUserAddActivity : BaseDetailActivity<IBasePresenter>(), OnRefreshListener, OnLoadMoreListener, ChannelUserNoAdminContract.IView {

    /**
     * No base presenter is used; all requests go through channelUserAddPresenter, which is created
     * separately.
     */
    override fun createPresenter(): IBasePresenter? = null


    /**
     * Created on first use, which is the first loadData call in initViews. It gets this screen as
     * its view, so results come back through the IView callbacks below.
     */
    private val channelUserAddPresenter: ChannelUserNoAdminPresenter by lazy {
        ChannelUserNoAdminPresenter(this)
    }

    /**
     * Shows either the empty-state container or the list, never both.
     */
    private fun showNoDataLayout(show: Boolean) {
        liNoDataContainer?.visibility = if (show) View.VISIBLE else View.GONE
        recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun finishLoadMore() {
        smartRefreshLayout?.finishLoadMore()
    }

    override fun finishRefresh() {
        smartRefreshLayout?.finishRefresh()
    }


    override fun getLayoutRes(): Int = R.layout.activity_channel_amuse_manager_user_add

    override fun initTitleBar(titleBar: SimpleTitleBar?) {
        titleBar?.setTitlte("新增管理员")
    }

    override fun initViews(view: View?, binding: ViewDataBinding?) {

        // A click on the growth-level icon of a row opens a confirm dialog. The text differs for
        // users whose isNewTemplate is false, and only OK sends the ADD request for that row's
        // uid.
        val amuseManagerUserAddAdapter = AmuseManagerUserAddAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.icon_growth_level) {
                    val item = getItem(position)
                    if (item != null) {
                        val info =
                            if (item.isNewTemplate) "确认将  " + item.nick + "  添加为管理员吗？" else item.nick + "  为老版本用户，管理员功能仅在新版本生效，确认将TA设为管理员吗？"
                        dialogManager.showOkCancelDialog(info, true, object : DialogManager.OkCancelDialogListener {
                            override fun onOk() {
                                channelUserAddPresenter.optChannelAdmin(item.uid, YypTemplateUser.OptAdminType.ADD)
                            }

                            override fun onCancel() {
                            }

                        }

                        )
                    }

                }
            }
        }

        smartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until a refresh returns a full page of 20 rows;
        // updateChannelNoAdminList decides this.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnLoadMoreListener(this)
        smartRefreshLayout.setOnRefreshListener(this)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView.adapter = amuseManagerUserAddAdapter

        // Requests the first page. The adapter is stored in the field further down, and the
        // load-more branch of loadData and the presenter callbacks read that field.
        loadData(true)

        amuseManagerUserAddAdapter.setOnItemClickListener { adapter, view, position ->
            val item = amuseManagerUserAddAdapter.getItem(position)
            if (item != null) {
                NavigationUtils.toUserInfo(context,item.uid)
            }
        }

        this.amuseManagerUserAddAdapter = amuseManagerUserAddAdapter

    }

    private lateinit var amuseManagerUserAddAdapter: AmuseManagerUserAddAdapter

    /**
     * The last argument is always 1 and the page size is always 20; only the refresh flag and the
     * page number change between calls.
     */
    fun loadData(isRefresh:Boolean){
        val myUid = CoreManager.getAuthCore().userId;
        if (isRefresh) {
            channelUserAddPresenter.getChannelNoAdminList(true,myUid, 1, 20, 1)
        } else {
            // The next page number comes from the rows already loaded, using integer division. For
            // example, 40 rows give 40/20+1 = 3. Pages are counted from 1.
            val nextPage = amuseManagerUserAddAdapter.itemCount / 20+1
            channelUserAddPresenter.getChannelNoAdminList(false,myUid, nextPage, 20, 1)
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }




    override fun optChannelAdminSuc(optAdminType: YypTemplateUser.OptAdminType, data: YypTemplateUser.YypOptChannelAdminResp) {
        toastOfficial("新增管理员成功")

        // 从列表中移除已设为管理员的用户
        run {
            amuseManagerUserAddAdapter.data?.run {
                // indexOfFirst returns -1 when no row has the promoted uid. The range check turns
                // that into null, so nothing is removed.
                val index = indexOfFirst {
                    it.uid == data.toUid
                }.let {
                    if (it in 0 until size) {
                        it
                    } else {
                        null
                    }
                }

                if (index != null) {
                    amuseManagerUserAddAdapter.remove(index)
                }
            }

        }

        // Fetches the admin list again; the result arrives in updateChannelAdminList, which
        // reports its size.
        channelUserAddPresenter.getChannelAdminList()
    }

    /**
     * The count is sent as a string together with the current top and sub channel ids. For
     * example, 5 entries are reported as "3".
     */
    override fun updateChannelAdminList(data: MutableList<YypTemplateUser.ChannelAdmin>) {
        //统计频道管理员总数（列表数量减去默认项和保留位）
        CoreManager.getStatisticCore().reportChannelAdmins(CoreManager.getGameVoiceCore().currentTopSid.toString(),
            CoreManager.getGameVoiceCore().currentSubChannelSid.toString(),
            (data.size - 2).toString()) //不统计默认1和保留位1
    }

    override fun updateChannelNoAdminList(isRefresh: Boolean, data: MutableList<YypTemplateUser.ChannelUser>) {
        if(isRefresh){
            amuseManagerUserAddAdapter.setNewData(data)
            // Load-more is turned on only when a refresh returns a full page. A refresh
            // asks for 20 rows, so a page of fewer than 20 leaves paging off.
            smartRefreshLayout.setEnableLoadMore(data.size>=20)
            finishRefresh()
            showNoDataLayout(data.isEmpty())
        }else {
            // A load-more page is appended to the end of the list. This branch does not change the
            // load-more switch or the empty-state layout.
            amuseManagerUserAddAdapter.addData(data)
            finishLoadMore()
        }

    }
}
