/*
 * Binds one moment post that carries audio into a RecyclerView row. onCreateViewHolder inflates
 * the row, and onBindViewHolder fills the audio player, praise bar, description, topic chips and
 * then either a user header or a timeline date column, each inflated from a ViewStub on first use.
 * The item, listener, header flag, show-more flag and type are set through the secondary
 * constructor and read on every bind. The type chooses the audio view's mode and the statistics
 * label sent on topic clicks. Click handlers pass mItem with a non-null assertion, so mItem must
 * stay non-null while the row can be clicked.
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
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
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

class MomentAudioItem(context: Context, viewType: Int) : RVBaseItem<MomentAudioItem.ViewHolder>(context, viewType) {

    companion object {
        const val playPraiseAnim = "svga/moment_praise.svga"
        /**
         * Width used to measure the description: screen width minus the content's left margin and
         * 12dp. It is evaluated once, when the companion object is first used, and is shared by
         * every item.
         */
        val mTextWith = (ResolutionUtils.getScreenWidth(GarvaToApp.gContext)
                    - R.dimen.moment_content_margin_left.toPx() - R.dimen.dp_12.toPx())
    }

    private var mShowHeaderView: Boolean = true
    private val features: List<RichTextManager.Feature> = arrayListOf(RichTextManager.Feature.EMOTICON, RichTextManager.Feature.ATMEMBER)

    /**
     * Top margin for the topic view when the "detail" link is visible; mUnHasDetailMargin below is
     * used when it is not.
     */
    val mHasDetailMargin = R.dimen.dp_30.toPx()
    val mUnHasDetailMargin = R.dimen.dp_10.toPx()

    /**
     * Stays -1 unless the secondary constructor sets it; only the types 2, 4, 5, 6 and 7 change
     * the audio view's type during bind.
     */
    private var mType: Int = -1

    var mItem: SpfAsyncdynamic.DynamicShowInfo? = null
    var mItemClickListener: IMomentItemClickListener? = null

    var mLike : Boolean? = null
    var mPraiseCount: Int? = null

    private var mShowMore = false

    constructor(context: Context, viewType: Int, item: SpfAsyncdynamic.DynamicShowInfo?, listener: IMomentItemClickListener?,
                headView: Boolean, showMore: Boolean, type: Int) : this(context, viewType) {
        mItem = item
        mItemClickListener = listener
        mShowHeaderView = headView
        mShowMore = showMore
        mType = type
    }

    /**
     * userHeadView and both timeline text views stay null until their ViewStub is inflated. A
     * ViewStub can inflate only once, so these fields are also the record of whether that has
     * happened.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userHeadView: MomentUserHeaderView? = null
        val userHeadViewContainer: ViewStub = itemView.findViewById(R.id.userHeadViewContainer)!!
        val tvDesc: TextView = itemView.findViewById<TextView>(R.id.tv_desc)!!
        val tvDetail: TextView = itemView.findViewById<TextView>(R.id.tv_detail)!!
        val momentAudioView: MomentAudioView = itemView.findViewById<MomentAudioView>(R.id.moment_audio_view)!!
        val praiseAnim: SVGAImageView = itemView.findViewById<SVGAImageView>(R.id.iv_praise_anim)!!
        val topicView: TopicView = itemView.findViewById<TopicView>(R.id.topicsview)!!
        val momentPraiseView: MomentPraiseView = itemView.findViewById(R.id.momentPraiseView)!!
        val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)!!
        val timeLineContainer: ViewStub = itemView.findViewById(R.id.time_line_container)!!
        var tvTimeLineFirst: TextView? = null
        var tvTimeLineSecond: TextView? = null
    }

    /**
     * Turns each mentioned user's start position and length into a start/end range, e.g. position
     * 5 with length 4 gives 5 to 9.
     */
    private fun generateAtInfoList(info: SpfAsyncdynamic.DynamicInfo): List<AtMemberFilter.AtInfo> {
        val list = ArrayList<AtMemberFilter.AtInfo>()
        for (user in info.atUserInfosList) {
            list.add(AtMemberFilter.AtInfo(user.position, user.position + user.length, user.nickName))
        }
        return list
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        holder.let {
            setHolder(it)
            mItem?.let { item ->
                val info = item.dynamicInfo
                info?.audioInfo?.let {
                    holder.momentAudioView.setVoiceUrl(it.audioUrl, info.dynamicId, it.duration, info.uid)
                    // Maps the item type to the audio view's mode: 2 and 7 give 1, 4 gives 4, and
                    // 5 or 6 give 3. Any other type leaves whatever mode a recycled holder already
                    // had.
                    when (mType) {
                        2 -> {
                            holder.momentAudioView.type = 1
                        }
                        4 -> {
                            holder.momentAudioView.type = 4
                        }
                        5, 6 -> {
                            holder.momentAudioView.type = 3
                        }
                        7 -> {
                            holder.momentAudioView.type = 1
                        }
                    }
                }
                holder.momentPraiseView.setData(item)
                holder.momentPraiseView.showMore(mShowMore)
                holder.momentPraiseView.type = mType
                // This reads tvDetail's visibility as it stands before the lines below recompute
                // it for this item. On a recycled holder that value comes from the previous bind.
                if (holder.tvDetail.visibility == View.VISIBLE) {
                    holder.topicView.setTopMargin(mHasDetailMargin)
                } else {
                    holder.topicView.setTopMargin(mUnHasDetailMargin)
                }
                var hasTopic = false
                item.dynamicInfo?.let { info ->
                    holder.tvDesc.visibility = if (TextUtils.isEmpty(info.content)) View.GONE else View.VISIBLE
                    info.content?.let {content ->
                        holder.tvDesc.text = RichTextManager.getInstance().getSpannableStringWithFilterSet(GarvaToApp.gContext, content,
                                features, generateAtInfoList(info))
                        holder.tvDesc.tag = info
                        // Measures the plain content, not the rich-text spans, at mTextWith with
                        // no extra line spacing. Four or more lines show the "detail" link; three
                        // or fewer hide it.
                        val layout1 = StaticLayout(content, holder.tvDesc.paint, mTextWith, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                        if (layout1.lineCount > 3) {
                            holder.tvDetail.visibility = View.VISIBLE
                        } else {
                            holder.tvDetail.visibility = View.GONE
                        }
                    }
                    holder.topicView.visibility = View.GONE
                    holder.topicView.isNestedScrollingEnabled = false
                    // Keeps at most the first three topics, so five topics give three. An empty or
                    // missing list becomes null, which hides the topic view further down.
                    val list = info.topicList?.takeIf { it.size > 0 }?.take(3)
                    hasTopic = true
                    holder.topicView.topicIcon = R.drawable.ic_topic_one
                    holder.topicView.setData(list?.toMutableList())
                    holder.topicView.addClickListener(object: TopicClickedListener{
                        override fun onTopClicked(topicInfo: SpfAsyncdynamic.TopicBaseInfo) {
                            // Opens the topic page with the id passed as a string. The statistics
                            // call reports types 5 and 6 as 4 and every other type unchanged.
                            ARouter.getInstance().build("/GVJump/Jump/moment/topics")
                                    .withString("topicId", "${topicInfo.topicId}")
                                    .withString("title", topicInfo.title)
                                    .withString("coverUrl", topicInfo.coverUrl)
                                    .navigation()
                            //统计
                            CoreManager.getCore(StatisticReport::class.java).reportTopicClick(
                                (if (mType == 5 || mType == 6) 4 else mType).toString(),
                                topicInfo.title,
                                topicInfo.topicId.toString(),
                                info.uid.toString(),
                                info.dynamicId.toString()
                            )
                        }
                    })
                    holder.topicView.visibility = if (list != null) View.VISIBLE else View.GONE
                }
                // The description and the "detail" link both open the audio detail through the
                // listener.
                holder.tvDesc.setOnClickListener { mItemClickListener?.onAudioItemDetailClick(mItem!!) }
                holder.tvDetail.setOnClickListener { mItemClickListener?.onAudioItemDetailClick(mItem!!) }


                // The first bind with a header inflates the stub and looks up the header view.
                // Later binds on the same holder only make it visible again.
                if (mShowHeaderView) {
                    if (null == holder.userHeadView) {
                        val head = holder.userHeadViewContainer.inflate()
                        holder.userHeadView = head.findViewById(R.id.moment_user_header_view)
                    } else {
                        holder.userHeadView?.visibility = View.VISIBLE
                    }
                } else {
                    // Without a header, the row switches to timeline mode. The audio view gets a
                    // 10dp top margin and the timeline stub is inflated once per holder.
                    holder.userHeadView?.visibility = View.GONE
                    val params = holder.momentAudioView.layoutParams
                    if (null != params && params is ViewGroup.MarginLayoutParams) {
                        params.topMargin = R.dimen.dp_10.toPx()
                    }
                    if (holder.tvTimeLineFirst == null) {
                        val head = holder.timeLineContainer.inflate()
                        holder.tvTimeLineFirst = head.findViewById(R.id.tv_timeline_first)
                        holder.tvTimeLineSecond = head.findViewById(R.id.tv_timeline_second)
                    }
                    info?.let {
                        // Strips leading zeros from the first and last timeline parts, so "05"
                        // shows as "5" and "00" shows as an empty string. A one-element list puts
                        // the same text in both views.
                        val list = it.ctime.toTimeLineList()
                        list?.let { _list ->
                            val regex = Regex("^0*")
                            _list.firstOrNull()?.let { ftime -> holder.tvTimeLineFirst?.setText(regex.replace(ftime, "")) }
                            _list.lastOrNull()?.let { ltime -> holder.tvTimeLineSecond?.setText(regex.replace(ltime, "")) }
                        }
                    }
                }
                // A tap on the container goes to the text-detail callback, not the audio one.
                holder.clContainer.setOnClickListener {
                    mItemClickListener?.onTextItemDetailClick(mItem!!)
                }
                // Runs whenever the header has ever been inflated, so a hidden header still gets
                // its type and user data.
                holder.userHeadView?.let { head ->
                    head.type = mType
                    //赋值数据
                    head.setUserInfo(item, mItemClickListener)
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate.inflate(R.layout.item_moment_audio, parent, false))
    }

}
