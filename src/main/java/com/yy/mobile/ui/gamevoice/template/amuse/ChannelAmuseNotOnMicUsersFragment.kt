/*
 * Lists channel users who are not on a mic seat, and lets the viewer refresh, page through and
 * search them, open a user's profile, or hug a user onto the seat held in micId. Requests go
 * through ChannelUserPresenter, which calls back into updateChannelUserList with each page and
 * into optMicSuc after a seat operation succeeds. loadedUsers keeps every page received,
 * unfiltered, while the adapter shows only the entries that matching lets through for the current
 * searchText. The presenter is created in onCreate and the adapter in onCreateView, both before
 * onViewCreated starts the first refresh.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.almefen.zhuiyin.R
import com.yy.mobile.RxBus
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.gamevoice.template.amuse.adapter.AmuseNotOnMicAdapter
import com.yy.mobile.ui.gamevoice.template.amuse.model.MicPlayReportEvent
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserContract
import com.yy.mobile.ui.gamevoice.template.amuse.presenter.ChannelUserPresenter
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.yy.mobilevoice.common.proto.YypTemplateUser
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.template.TemplateCore
import com.garvato.common.core.CoreManager

class ChannelAmuseNotOnMicUsersFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener, ChannelUserContract.IView {
    private lateinit var mPresenter: ChannelUserPresenter
    private lateinit var amuseNotOnMicAdapter: AmuseNotOnMicAdapter
    /**
     * Holds the unfiltered users from all pages received since the last refresh. searchUser
     * filters again from here, and load-more sizes its page request from it.
     */
    private val loadedUsers = mutableListOf<ChannelUserInfo>()
    private var searchText = ""
    /**
     * Seat index used for hugging. It stays -1 unless it is set directly or through
     * BUNDLE_KEY_MID, and with -1 getOrNull finds no seat, so every hug is refused.
     */
    var micId = -1

    companion object {
        const val TAG = "ChannelAmuseNotOnMicUsersFragment"
        const val BUNDLE_KEY_MID = "BUNDLE_KEY_MID"
        const val DEFAULT_PAGE_SIZE = 20
        const val DEFAULT_PAGE_NUM = 1

        fun newInstance(mid: Int) = ChannelAmuseNotOnMicUsersFragment().apply {
            arguments = Bundle().apply {
                putInt(BUNDLE_KEY_MID, mid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = ChannelUserPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(this.context, R.layout.layout_amuse_not_on_mic_list, null)
        val adapter = AmuseNotOnMicAdapter()
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableRefresh(true)
        // Load-more stays off until a refresh returns a full page of DEFAULT_PAGE_SIZE users.
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(false)
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnLoadMoreListener(this)
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setOnRefreshListener(this)
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        // Tapping the growth-level icon in a row hugs that row's user onto micId. Other child
        // views of the row do nothing here.
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, clickedView, position ->
            if (clickedView.id == R.id.icon_growth_level) {
                adapter.getItem(position)?.let {
                    val templateCore = CoreManager.getCore(TemplateCore::class.java)
                    val micList = templateCore.getAllMics()
                    // A user can only be hugged onto a seat that nobody occupies
                    val nobody = micList?.getOrNull(micId)?.takeIf { it.uid <= 0 } ?: kotlin.run {
                        toast("当前麦位不为空，请选择其他麦位")
                        return@OnItemChildClickListener
                    }
                    // The list is left as it is here. optMicSuc removes the user once the
                    // presenter reports success.
                    mPresenter.optMic(it.userId, micId, YypTemplateMic.OptMicType.HUG_MIC)
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = null
        // Tapping a row opens the tapped user's profile.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                NavigationUtils.toUserInfo(view.context, it.userId)
            }
        }
        amuseNotOnMicAdapter = adapter
        return view
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun showNoDataLayout(show: Boolean) {
        (view!!.findViewById<LinearLayout>(R.id.liNoDataContainer))?.visibility =
                if (show) View.VISIBLE else View.GONE
        (view!!.findViewById<ViewGroup>(R.id.recyclerView)!!).visibility =
                if (show) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // micId is overwritten only when the key exists, so a value already set on the public
        // field is kept when the arguments lack one.
        arguments?.takeIf { it.containsKey(BUNDLE_KEY_MID) }?.let { micId = it.getInt(BUNDLE_KEY_MID, -1) }
        MLog.info(TAG, "micId " + micId)
        loadData(true)
    }

    /**
     * A refresh always asks for page DEFAULT_PAGE_NUM (1). Load-more derives the next page from
     * the users already loaded: 40 users / 20 + 1 = page 3. A partial last page of 45 users also gives
     * page 3.
     */
    fun loadData(isRefresh: Boolean) {
        // The auth core's userId is passed as tid on every request.
        val tid = CoreManager.getAuthCore().userId
        if (isRefresh)
            mPresenter.getDownMicChannelUserList(isRefresh, tid, DEFAULT_PAGE_NUM, DEFAULT_PAGE_SIZE, YypTemplateUser.ChannelUserType.ALL)
        else
            mPresenter.getDownMicChannelUserList(isRefresh, tid, (loadedUsers.size / DEFAULT_PAGE_SIZE) + 1, DEFAULT_PAGE_SIZE, YypTemplateUser.ChannelUserType.ALL)
    }

    override fun optMicSuc(userId: Long, optMicType: YypTemplateMic.OptMicType, data: YypTemplateMic.YypOptMicResp) {
        // Only hug results change the list. Other operation types are ignored.
        if (optMicType == YypTemplateMic.OptMicType.HUG_MIC) {
            RxBus.getDefault().post(MicPlayReportEvent(userId, true, data.mic, "3"))
            // The user is dropped from both the unfiltered store and the visible list. The adapter
            // index is looked up separately because filtering makes it differ from the position in
            // loadedUsers, and a -1 index (user hidden by the search) is skipped.
            loadedUsers.removeAll { it.userId == userId }
            amuseNotOnMicAdapter.data?.let {
                val removeIndex = it.indexOfFirst { it.userId == userId }
                if (removeIndex in 0 until it.size)
                    amuseNotOnMicAdapter.remove(removeIndex)
            }
        }
    }

    override fun updateChannelUserList(isRefresh: Boolean, data: MutableList<ChannelUserInfo>) {
        // A refresh replaces the stored users, while load-more appends to them.
        if (isRefresh) loadedUsers.clear()
        loadedUsers.addAll(data)
        if (isRefresh) {
            amuseNotOnMicAdapter.setNewData(matching(data))
            // A page shorter than 20 users turns load-more off. A full page of 20 keeps it on.
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.setEnableLoadMore(data.size >= DEFAULT_PAGE_SIZE)
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishRefresh()
            // The empty state follows the filtered result, so a page whose users all miss the
            // search text also shows it.
            showNoDataLayout(amuseNotOnMicAdapter.data.isEmpty())
        } else {
            amuseNotOnMicAdapter.addData(matching(data))
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!!.finishLoadMore()
        }
    }

    /**
     * Shows the loaded users whose nick contains the text or whose uid is the text; an empty text
     * shows them all again.
     */
    fun searchUser(searchText: String) {
        this.searchText = searchText
        // Filters loadedUsers rather than the adapter's data, so clearing the text brings back
        // rows hidden by an earlier search.
        amuseNotOnMicAdapter.setNewData(matching(loadedUsers))
        showNoDataLayout(amuseNotOnMicAdapter.data.isEmpty())
    }

    /**
     * The nick check is a case-sensitive substring match, and a user with a null name matches only
     * by exact uid text. For example, the text "1024" matches uid 1024 but not uid 10245.
     */
    private fun matching(users: List<ChannelUserInfo>) = users.filter {
        searchText.isEmpty() || it.name?.contains(searchText) == true || it.userId.toString() == searchText
    }.toMutableList()
}
