/*
 * Renders one text-only moment row in a RecyclerView: onCreateViewHolder inflates the row and
 * onBindViewHolder fills it from the DynamicShowInfo passed to the secondary constructor. Binding
 * either shows a user header from a ViewStub or, when the header is off, inflates a time-line stub
 * and shows the creation time. The content is turned into spanned text with emoticon and at-member
 * features, and a StaticLayout measured at the shared mTextWith width decides whether the detail
 * entry shows. That choice then sets the topic row's top margin, and taps on the text, detail
 * entry or container all go to the item click listener.
 */
package com.yy.mobile.ui.home.moment

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.richtext.AtMemberFilter
import com.yy.mobile.richtext.RichTextManager
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView
import com.yy.mobile.ui.home.moment.widgets.MomentUserHeaderView
import com.yy.mobile.ui.home.moment.widgets.TopicClickedListener
import com.yy.mobile.ui.home.moment.widgets.TopicView
import com.yy.mobile.ui.utils.ext.setTopMargin
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.utils.ext.toTimeLineList
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.ResolutionUtils
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

class MomentTextItem(context: Context, type: Int) : RVBaseItem<MomentTextItem.ViewHolder>(context, type) {

    /**
     * viewType goes to the base item, while type becomes mType, which is handed to the header and
     * praise views and used as the tab value in topic click reports.
     */
    constructor(
        context: Context, viewType: Int, item: SpfAsyncdynamic.DynamicShowInfo?, itemClickListener:
        IMomentItemClickListener?, showHeadView: Boolean, showMore: Boolean, type: Int
    ) : this(context, viewType) {
        mItem = item
        mItemClickListener = itemClickListener
        mShowHeaderView = showHeadView
        mShowMore = showMore
        mType = type
    }

    /**
     * userHeadView and the two time-line TextViews stay null until their ViewStubs are inflated
     * during binding; a ViewStub can be inflated only once, so binding checks these fields for
     * null to know whether inflation already happened.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadViewContainer: ViewStub = itemView.findViewById(R.id.userHeadViewContainer)!!
        var userHeadView: MomentUserHeaderView? = null
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)!!
        val tvDetail: TextView = itemView.findViewById(R.id.tv_detail)!!
        val praiseAnim: SVGAImageView = itemView.findViewById(R.id.iv_praise_anim)!!
        val momentPraiseView: MomentPraiseView = itemView.findViewById(R.id.momentPraiseView)!!
        val topicView: TopicView = itemView.findViewById(R.id.topicsview)!!
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)!!
        val timeLineContainer: ViewStub = itemView.findViewById(R.id.time_line_container)!!
        var tvTimeLineFirst: TextView? = null
        var tvTimeLineSecond: TextView? = null
    }


    companion object {
        /**
         * Width available to the content text: screen width minus the left content margin and a
         * 12dp dimension. It is computed once, from the application context, when the companion is
         * first loaded.
         */
        val mTextWith =
            ResolutionUtils.getScreenWidth(GarvaToApp.gContext) - R.dimen.moment_content_margin_left.toPx() - com.ixnofen.R.dimen.dp_12.toPx()
    }

    private var mType = -1
    private var mShowHeaderView = true
    private val features = arrayListOf(RichTextManager.Feature.EMOTICON, RichTextManager.Feature.ATMEMBER)
    /**
     * Top margins for the topic row, 30dp when the detail entry is visible and 10dp when it is
     * hidden.
     */
    val mHasDetailMargin = com.ixnofen.R.dimen.dp_30.toPx()
    val mUnHasDetailMargin = com.chad.library.R.dimen.dp_10.toPx()
    var mItem: SpfAsyncdynamic.DynamicShowInfo? = null
    var mItemClickListener: IMomentItemClickListener? = null
    private var mShowMore = false

    /**
     * Maps each at-user record to an AtInfo covering position up to position + length. For
     * example, position 4 and length 3 give the range 4 to 7 with that nick name. It returns an
     * empty list when nobody is mentioned.
     */
    private fun generateAtInfoList(info: SpfAsyncdynamic.DynamicInfo): List<AtMemberFilter.AtInfo> {
        val result = mutableListOf<AtMemberFilter.AtInfo>()
        info.atUserInfosList.forEach {
            result.add(AtMemberFilter.AtInfo(it.position, it.position + it.length, it.nickName))
        }
        return result
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        setHolder(holder)
        // When mItem is null, nothing in the row is rebound here; only the click listeners below
        // are set.
        mItem?.let { item ->
            if (mShowHeaderView) {
                // The first bind inflates the header stub; later binds of the same holder only
                // make the existing header visible again.
                if (holder.userHeadView == null) {
                    holder.userHeadView =
                        holder.userHeadViewContainer.inflate().findViewById(R.id.moment_user_header_view)
                } else {
                    holder.userHeadView?.setVisibility(View.VISIBLE)
                }
            } else {
                // With the header hidden, the description's top margin is set to 10dp and the
                // creation time is shown in the time-line views instead.
                holder.userHeadView?.setVisibility(View.GONE)
                val layoutparams = holder.tvDesc.layoutParams
                if (layoutparams != null && layoutparams is ViewGroup.MarginLayoutParams) {
                    layoutparams.topMargin = com.chad.library.R.dimen.dp_10.toPx()
                }
                if (holder.tvTimeLineFirst == null) {
                    holder.timeLineContainer.inflate().apply {
                        holder.tvTimeLineFirst = this.findViewById(R.id.tv_timeline_first)
                        holder.tvTimeLineSecond = this.findViewById(R.id.tv_timeline_second)
                    }
                }
                item.dynamicInfo?.let {
                    val timeStr = it.ctime.toTimeLineList()
                    // The first and last parts of the time list go to the two TextViews, so a
                    // one-element list shows the same part twice. The regex removes leading zeros,
                    // so "05" becomes "5".
                    timeStr?.let {
                        // Strip leading zeros from each part of the time line
                        val reg = "^0*".toRegex()
                        it.firstOrNull()?.let { firstTime ->
                            holder.tvTimeLineFirst?.text = reg.replace(firstTime, "")
                        }
                        it.lastOrNull()?.let { secondTime ->
                            holder.tvTimeLineSecond?.text = reg.replace(secondTime, "")
                        }
                    }

                }
            }
            // If the header was never inflated, userHeadView is null and both calls are skipped.
            holder.userHeadView?.type = mType
            holder.userHeadView?.setUserInfo(item, mItemClickListener)
            item.dynamicInfo?.let {
                // A null or empty content hides the description.
                holder.tvDesc.visibility = if (TextUtils.isEmpty(it.content)) View.GONE else View.VISIBLE
                if (it.content != null) {
                    val text = RichTextManager.getInstance()
                        .getSpannableStringWithFilterSet(
                            GarvaToApp.gContext,
                            it.content,
                            features,
                            generateAtInfoList(it)
                        )
                    holder.tvDesc.text = text
                    holder.tvDesc.tag = it
                    // Show the detail entry when the text takes more than three lines
                    val staticLayout = StaticLayout(
                        it.content,
                        holder.tvDesc.paint,
                        mTextWith,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        false
                    )
                    if (staticLayout.lineCount > 3) {
                        holder.tvDetail.visibility = View.VISIBLE
                    } else {
                        holder.tvDetail.visibility = View.GONE
                    }
                }
                // The topic row is hidden while it is being rebound. At most the first three
                // topics are kept, and data is null when there are no topics, which keeps the row
                // hidden.
                holder.topicView.visibility = View.GONE
                holder.topicView.isNestedScrollingEnabled = false
                val data = if (!it.topicList.isNullOrEmpty()) it.topicList.take(3) else null
                holder.topicView.topicIcon = R.drawable.ic_topic_one
                holder.topicView.setData(data?.toMutableList())
                holder.topicView.addClickListener(object : TopicClickedListener {
                    override fun onTopClicked(topicInfo: SpfAsyncdynamic.TopicBaseInfo) {
                        // Opens the topic page through ARouter, passing the topic id, title and
                        // cover URL as strings.
                        ARouter
                            .getInstance()
                            .build("/GVJump/Jump/moment/topics")
                            .withString("topicId", topicInfo.topicId.toString())
                            .withString("title", topicInfo.title)
                            .withString("coverUrl", topicInfo.coverUrl)
                            .navigation()
                        // Item types 5 and 6 are reported under tab 4, and any other type is
                        // reported as itself. For example, mType 6 sends "4".
                        var tabType = mType
                        if(mType == 5 || mType == 6){
                            tabType = 4
                        }
                        CoreManager.getCore(StatisticReport::class.java).reportMomentTopicClick(
                                tabType.toString(), topicInfo.title, topicInfo.topicId.toString(),
                                it.uid.toString(), it.dynamicId.toString()
                        )
                    }
                })
                holder.topicView.visibility = if (data != null) View.VISIBLE else View.GONE
            }
            holder.momentPraiseView.setData(item)
            holder.momentPraiseView.showMore(mShowMore)
            holder.momentPraiseView.type = mType
            // The visibility read here is the one the three-line check produced, so the topic row
            // sits 30dp below the text when the detail entry shows and 10dp otherwise.
            if (holder.tvDetail.visibility == View.VISIBLE) {
                holder.topicView.setTopMargin(mHasDetailMargin)
            } else {
                holder.topicView.setTopMargin(mUnHasDetailMargin)
            }
        }

        // The description, the detail entry and the container all trigger the same detail callback
        // with the bound item.
        val itemClick =
            View.OnClickListener {
                mItemClickListener?.onTextItemDetailClick(mItem!!)
            }
        holder.tvDesc.setOnClickListener(itemClick)
        holder.tvDetail.setOnClickListener(itemClick)
        holder.clContainer.setOnClickListener {
            mItemClickListener?.onTextItemDetailClick(mItem!!)
        }
    }

    /**
     * The row is inflated with the parent for layout params, without attaching it; the ViewHolder
     * constructor then looks up its fixed views.
     */
    override fun onCreateViewHolder(group: ViewGroup): ViewHolder {
        var inflate = getInflate()
        var textView = inflate!!.inflate(R.layout.item_moment_text, group, false)
        return ViewHolder(textView)
    }
}
