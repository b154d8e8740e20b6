/*
 * Lists users who are currently in a channel, in a RecyclerView with pull-to-refresh. An
 * InChannelViewModel built with the signed-in user id fetches pages of these users. Its
 * getInChannelUsers LiveData either replaces the adapter's rows (loadMore false) or appends to
 * them (loadMore true), and its getInChannelUsersFailed LiveData shows the empty state or a toast.
 * Pull refresh requests the first page again and load more requests the next page; with no
 * network, both skip the request and stop the spinners. Row taps go to an
 * InChannelListItemClickListener, which opens the channel or the user's profile and sends
 * statistics.
 */
package com.yy.mobile.ui.follow.online

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixLinearLayoutManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.lifecycle.InChannelViewModel
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.StatusLayout2
import com.yy.mobile.util.FP
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.ZYChannelUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.follow.UserInChannelInfo
import com.garvato.business.statistic.HiidoStaticEnum.JoinChannelFromType
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.user.ornament.AvatarOrnamentCore
import com.garvato.common.core.CoreManager
import com.garvato.common.view.facehelper.FaceHelper

import java.util.ArrayList

class InChannelListFragment : Fragment() {
    val TAG = "InChannelListFragment"
    /**
     * Keeps the rows in its own ArrayList: setData replaces that list without notifying,
     * appendData reports an inserted range, and clean clears the list and reports a full change.
     */
    class InChannelAdapter : RecyclerView.Adapter<InChannelVH>() {

        /**
         * The fragment also reads this list when a request fails, to choose between the empty
         * state and a toast.
         */
        var items: ArrayList<UserInChannelInfo> = ArrayList()
        /**
         * Copies the list, so later changes to the caller's list do not reach the adapter; the
         * fragment calls clean first, and clean sends the change notification.
         */
        fun setData(list: List<UserInChannelInfo>) {
            items = ArrayList(list)
        }

        /**
         * Used only for load-more pages; for example, 10 rows plus 5 new ones are reported as
         * inserted at positions 10 to 14.
         */
        fun appendData(list: List<UserInChannelInfo>) {
            // The new rows are inserted after the existing ones, starting at the old size.
            val old = items.size
            items.addAll(ArrayList(list))
            notifyItemRangeInserted(old, list.size)
        }

        fun clean() {
            items.clear()
            notifyDataSetChanged()
        }

        /**
         * Read at bind time, so a row bound while this is null gets no click handlers until it is
         * bound again; the fragment assigns it at the end of onViewCreated.
         */
        var mItemClickListener: InChannelListItemClickListener? = null
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: InChannelVH, position: Int) {
            populateItem(items[position], holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InChannelVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_in_channel_item, parent, false)
            return InChannelVH(view)
        }

        /**
         * Fills one row with the avatar, channel line, nick, ornament and sex icon.
         */
        @SuppressLint("SetTextI18n")
        private fun populateItem(data: UserInChannelInfo, vh: InChannelVH) {

            // 头像
            FaceHelper.loadFaceWithPlaceholder(data.logo, StringUtils.safeParseInt(data.logoIndex),
                FaceHelper.FaceType.FriendFace, vh.mIcon, com.ixnofen.R.drawable.icon_default_portrait_online)
            // With neither a channel id nor a name there is nothing to show, so the channel line
            // and its go-to button are hidden.
            if (FP.empty(data.channelId) && FP.empty(data.channelName)) {
                vh.mChannel.visibility = View.GONE
                vh.gotoChannel.visibility = View.GONE
            } else {
                val builder = StringBuilder()
                builder.append("正在: ")
                // The id appears in brackets only when present: id and name give prefix, [id],
                // name; a name alone gives prefix, name.
                if (!FP.empty(data.channelId)) {
                    builder.append("[")
                    builder.append(ZYChannelUtils.filterM(data.channelId))
                    builder.append("] ")
                }
                if (!FP.empty(data.channelName)) {
                    builder.append(data.channelName)
                }
                val text = builder.toString()
                val style = SpannableStringBuilder(text)
                // The prefix is four characters including its trailing space; indexes 0 to 2 are
                // grey, and everything from index 3 to the end, the space included, gets the
                // accent colour.
                style.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                style.setSpan(ForegroundColorSpan(Color.parseColor("#8086E0")), 3, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                vh.mChannel.text = style
                vh.mChannel.visibility = View.VISIBLE
                vh.gotoChannel.visibility = View.VISIBLE

            }
            vh.mName.text = data.nick
            // Handlers are set again on every bind, so a recycled holder acts on the data of the
            // row it now shows.
            mItemClickListener?.let { listener ->
                vh.gotoChannel.setOnClickListener {
                    listener.onClickToChannel(data.topSid, data.subSid)
                }
                vh.attentionItem.setOnClickListener {
                    listener.onClickItem(data.uid)
                }

            }
            val ornamentInfo = CoreManager.getCore(AvatarOrnamentCore::class.java).getOrnament(data.uid)
            val logoUrl = ornamentInfo?.logoUrl

            // INVISIBLE rather than GONE keeps the ornament's space, so the row layout does not
            // shift.
            if (FP.empty(logoUrl)) {
                vh.mOrnamentView.visibility = View.INVISIBLE
            } else {
                vh.mOrnamentView.visibility = View.VISIBLE
                vh.mOrnamentView.setData(logoUrl)
            }
            // Only sex "1" picks the male icon; any other value, null included, picks the female
            // icon.
            vh.sexImg.setImageResource(if (TextUtils.equals(data.sex, "1")) R.mipmap.icon_male_find_friend_card else R.mipmap.icon_female_find_friend_card)
        }
    }

    /**
     * Created when the fragment is constructed, so it keeps the user id that was signed in at that
     * moment.
     */
    private val inChannelViewMode: InChannelViewModel
    private val mInChannelAdapter: InChannelAdapter = InChannelAdapter()
    init {
        val coreValue = CoreManager.getAuthCore().userId
        inChannelViewMode = InChannelViewModel(coreValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first page is requested before the view exists. LiveData hands its latest value to
        // the observer added in onViewCreated, so the result is shown once the view is ready.
        inChannelViewMode.requestData(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_in_channel_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inchannelList = view.findViewById<RecyclerView>(R.id.rv_in_channel_list)!!
        inchannelList.layoutManager = FixLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        inchannelList.adapter = mInChannelAdapter

        // Pull refresh reloads from the first page; with no network it shows a toast and ends both
        // spinners, so the header does not stay open.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.setOnRefreshListener {
            MLog.info(TAG, "pull refresh")
            val context = BasicConfig.getInstance().appContext
            if(!NetworkUtils.isNetworkAvailable(context)){
                val toast: Toast = Toast.makeText(activity, R.string.str_network_not_capable, Toast.LENGTH_SHORT)
                toast.show()
                requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishRefresh()
            }else{
                inChannelViewMode.requestData(false)
            }
        }
        // Load more starts off and is turned on only after a response reports hasMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.setEnableLoadMore(false)
        (requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!).setOnLoadMoreListener {
            MLog.info(TAG, "refresh load more")
            val context = BasicConfig.getInstance().appContext
            if(!NetworkUtils.isNetworkAvailable(context)){
                val toast: Toast = Toast.makeText(activity, R.string.str_network_not_capable, Toast.LENGTH_SHORT)
                toast.show()
                requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishRefresh()
            }else{
                inChannelViewMode.requestData(true)
            }
        }

        inChannelViewMode.getInChannelUsers.observe(this, Observer { refreshRspData ->


            if (!refreshRspData.loadMore) {
                mInChannelAdapter.clean()
                mInChannelAdapter.setData(refreshRspData.data)
            } else {
                if (FP.size(refreshRspData.data) > 0) {
                    mInChannelAdapter.appendData(refreshRspData.data)
                }
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishRefresh()

            // Load more follows each response's hasMore, so after the last page no further
            // requests are made.
            requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.setEnableLoadMore(refreshRspData.hasMore)
            MLog.info(TAG, "data_back:$refreshRspData")

        })
        inChannelViewMode.getInChannelUsersFailed.observe(this, Observer {
            if (it != null) {
                // Only failure value 1 is handled. With no rows it shows the empty state;
                // otherwise it keeps the rows, shows a toast and ends the spinners.
                if (it == 1) {
                    if (FP.size(mInChannelAdapter.items) == 0) {
                        requireView().findViewById<StatusLayout2>(R.id.status_layout)!!.showEmpty()
                    } else {
                        MLog.error(TAG, "错误了")
                        val toast: Toast = Toast.makeText(activity, R.string.str_network_not_capable, Toast.LENGTH_SHORT)
                        toast.show()
                        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishLoadMore()
                        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh)!!.finishRefresh()

                    }
                }
            }
        })

        mInChannelAdapter.mItemClickListener = object : InChannelListItemClickListener {
            override fun onClickToChannel(topSid: Long, subSid: Long) {
                // 跳转到房间
                MLog.info(TAG, "onClickToChannel topSid:%s  subSid:%s", topSid, subSid)
                NavigationUtils.toGameVoiceChannel(activity, topSid, subSid)
                //跳频上报
                CoreManager.getCore(StatisticReport::class.java).reportFollowListJoin("follow_list")
                // After opening the channel, two reports are sent: the follow-list join, then a
                // join with source ENUM_38 and both channel ids.
                val staticReport = CoreManager.getCore(StatisticReport::class.java)
                staticReport.reportJoinChannel(JoinChannelFromType.ENUM_38, topSid, subSid)

            }

            override fun onClickItem(uid: Long) {
                // Starts the user-info report, opens the profile for the uid, ends the report,
                // then logs an item click with the uid as text.
                CoreManager.getCore(StatisticReport::class.java).reportUserInfoStart("2")
                NavigationUtils.toUserInfo(activity, uid)
                CoreManager.getCore(StatisticReport::class.java).reportUserInfoEnd()
                CoreManager.getCore(StatisticReport::class.java)?.reportItemClick("9", uid.toString())
            }
        }

    }
}
