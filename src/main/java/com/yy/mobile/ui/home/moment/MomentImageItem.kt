/*
 * Binds one moment post with images into a reusable RecyclerView row. ViewHolder looks up the
 * row's views once, and onBindViewHolder fills them from mItem on every bind. The header and
 * timeline ViewStubs are inflated only the first time they are needed, and their views are kept in
 * the holder. Because holders are reused, later binds only switch visibility. The description is
 * measured at the fixed width mTextWith to decide whether the expand label shows, and that label's
 * visibility then picks the topic view's top margin, so the content step must run before the
 * margin step.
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
import com.yy.mobile.ui.home.moment.widgets.MomentImageView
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

class MomentImageItem constructor(context: Context, viewType: Int) : RVBaseItem<MomentImageItem.ViewHolder>(context, viewType) {

    private var mItem: SpfAsyncdynamic.DynamicShowInfo? = null
    /**
     * Stays -1 unless the secondary constructor sets it. It is passed to the header and praise
     * views and, after remapping, into the topic click report.
     */
    private var mType: Int = -1
    private var mItemClickListener: IMomentItemClickListener? = null // 动态  点击 跳转  详情界面
    private var mShowHeaderView: Boolean = true  // 动态 是否显示头部信息
    /**
     * Forwarded to momentPraiseView.showMore on each bind.
     */
    private var mShowMore: Boolean = false  // 是否已展开更多


    /**
     * Filters given to RichTextManager when building the description spans: emoticons and
     * @-mentions. The anonymous ArrayList subclass fills them in its init block, once per item
     * instance.
     */
    val features: MutableList<RichTextManager.Feature> = object : ArrayList<RichTextManager.Feature>() {
        init {
            add(RichTextManager.Feature.EMOTICON)  // 表情
            add(RichTextManager.Feature.ATMEMBER)  // @成员
        }
    }

    companion object{
        /**
         * Computed once, when the companion is first used: screen width minus the content's left
         * margin and 12dp. If the description's real width differs, the three-line check below can
         * disagree with what is drawn.
         */
        val mTextWith =  ResolutionUtils.getScreenWidth(GarvaToApp.gContext) - R.dimen.moment_content_margin_left.toPx() - com.ixnofen.R.dimen.dp_12.toPx()

    }

    /**
     * Top margin for the topic view when the expand label is visible; mUnHasDetailMargin is used
     * when it is hidden.
     */
    val mHasDetailMargin = com.ixnofen.R.dimen.dp_30.toPx()
    val mUnHasDetailMargin = com.chad.library.R.dimen.dp_10.toPx()


    constructor(context: Context, viewType: Int, item: SpfAsyncdynamic.DynamicShowInfo?, itemClickListener: IMomentItemClickListener?, showHeaderView: Boolean, showMore: Boolean, type: Int) : this(context, viewType) {
        this.mItem = item
        this.mItemClickListener = itemClickListener
        this.mShowHeaderView = showHeaderView
        this.mShowMore = showMore
        this.mType = type
    }


    /**
     * Turns each @-user entry into a start/end range for AtMemberFilter, with end = position +
     * length. For example, position 5 and length 4 give the range 5..9. No mentions gives an empty
     * list.
     */
    private fun generateAtInfoList(info: SpfAsyncdynamic.DynamicInfo): MutableList<AtMemberFilter.AtInfo> {
        val result = mutableListOf<AtMemberFilter.AtInfo>()
        for (item in info.atUserInfosList) {
            result.add(AtMemberFilter.AtInfo(item.position, item.position + item.length, item.nickName))
        }
        return result
    }


    fun getMItem(): SpfAsyncdynamic.DynamicShowInfo? = mItem

    fun setMItem(item: SpfAsyncdynamic.DynamicShowInfo?) {
        this.mItem = item
    }


    fun getMItemClickListener(): IMomentItemClickListener? = mItemClickListener

    fun setMItemClickListener(itemClickListener: IMomentItemClickListener?) {
        this.mItemClickListener = itemClickListener
    }


    override fun onBindViewHolder(holder: ViewHolder) {
        setHolder(holder)
        val item = mItem
        if (item != null) {
            holder.momentImageView.setData(item, mItemClickListener)
            if (mShowHeaderView) {   // 动态显示头部信息
                // A ViewStub can be inflated only once, so the result is kept in the holder, and
                // later binds only make it visible again.
                if (holder.userHeadView == null) {
                    holder.userHeadView = holder.userHeadViewContainer.inflate().findViewById(R.id.moment_user_header_view) as MomentUserHeaderView?
                } else {
                    holder.userHeadView?.visibility = View.VISIBLE
                }
            } else {
                // 动态不需要显示头部信息
                (holder.momentImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = com.chad.library.R.dimen.dp_10.toPx()
                }
                holder.userHeadView?.let { it.visibility = View.GONE }
                // 创建时间线
                if (holder.tvTimeLineFirst == null) {
                    val inflate =   holder.timeLineContainer.inflate()
                    holder.tvTimeLineFirst = inflate.findViewById(R.id.tv_timeline_first)
                    holder.tvTimeLineSecond = inflate.findViewById(R.id.tv_timeline_second)
                }
                val second = item.dynamicInfo?.ctime
                second?.let { it.toTimeLineList() }?.let { list ->
                    val regex: Regex = "^0*".toRegex()
                    // The first and last entries fill the two labels. A one-entry list puts the
                    // same text in both.
                    list.firstOrNull()?.let {
                        holder.tvTimeLineFirst?.text = regex.replace(it, "")
                    }
                    list.lastOrNull()?.let {
                        holder.tvTimeLineSecond?.text = regex.replace(it, "")
                    }
                }
            }
            // Runs for both branches, so a header that was inflated earlier is still updated while
            // hidden.
            holder.userHeadView?.type = mType
            holder.userHeadView?.setUserInfo(item, mItemClickListener)
            item.dynamicInfo?.apply {
                // Hidden when content is null or empty.
                holder.tvDesc.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
                content?.let { dy ->
                    holder.tvDesc.text = RichTextManager.getInstance().getSpannableStringWithFilterSet(GarvaToApp.gContext,
                            dy, features, generateAtInfoList(this))
                    holder.tvDesc.tag = this
                    // Lays out the raw content string, not the spanned text, with the
                    // description's paint at mTextWith. More than three lines shows the expand
                    // label tvDetail.
                    val staticLayout = StaticLayout(dy, holder.tvDesc.paint, mTextWith, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                    if (staticLayout.lineCount > 3) {
                        holder.tvDetail.visibility = View.VISIBLE
                    } else {
                        holder.tvDetail.visibility = View.GONE
                    }
                }

                // The topic view stays hidden while its data and listener are replaced, and is
                // shown again after only when there are topics.
                holder.topicView.visibility = View.GONE
                holder.topicView.isNestedScrollingEnabled = false
                holder.topicView.topicIcon = R.drawable.ic_topic_one
                // Shows at most the first three topics. An empty list is passed as null.
                holder.topicView.setData(topicList?.takeIf {
                    it.size > 0
                }?.take(3)?.toMutableList())

                holder.topicView.addClickListener(object : TopicClickedListener {
                    override fun onTopClicked(topicInfo: SpfAsyncdynamic.TopicBaseInfo) {
                        //跳转到话题界面
                        val type = if (mType == 5 || mType == 6) 4 else mType
                        ARouter.getInstance()
                                .build("/GVJump/Jump/moment/topics")
                                .withString("topicId", "${topicInfo.topicId}")
                                .withString("title", topicInfo.title)
                                .withString("coverUrl", topicInfo.coverUrl)
                                .navigation()
                        // Reported after navigation, using this post's uid and dynamicId.
                        CoreManager.getCore(StatisticReport::class.java).reportTopicClick("$type", topicInfo.title, "${topicInfo.topicId}", uid.toString(), "$dynamicId")
                    }
                })
                holder.topicView.visibility = if (topicList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // Reads the tvDetail visibility set by the line-count check above.
            if (holder.tvDetail.visibility == View.VISIBLE) {
                holder.topicView.setTopMargin(mHasDetailMargin)
            } else {
                holder.topicView.setTopMargin(mUnHasDetailMargin)
            }

            holder.momentPraiseView.setData(item)
            holder.momentPraiseView.showMore(mShowMore)
            holder.momentPraiseView.type = mType
        }
        // Shared by the description and the expand label. Both open the detail screen through
        // onImageItemDetailClick.
        val listener = View.OnClickListener {
            mItemClickListener?.onImageItemDetailClick(mItem!!)
        }
        //跳转至详情
        holder.tvDesc.setOnClickListener(listener)
        holder.tvDetail.setOnClickListener(listener)
        holder.momentImageView.itemClick = (object :MomentImageView.ItemClick{
            override fun imageClick(imageUrl: String) {
                mItemClickListener?.onImageItemDetailClick(mItem!!)
            }
        })
        // Tapping the row container goes through onTextItemDetailClick instead.
        holder.clContainer.setOnClickListener { mItemClickListener?.onTextItemDetailClick(mItem!!) }
    }


    override fun onCreateViewHolder(group: ViewGroup?): ViewHolder {
        val inflate = inflate
        // Inflated without attaching, so RecyclerView can add the row itself.
        return ViewHolder(inflate!!.inflate(R.layout.item_moment_image, group, false)!!)
    }

    /**
     * Every required view is looked up with !!, so a layout without one of these ids fails when
     * the holder is created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadViewContainer = itemView.findViewById<ViewStub>(R.id.userHeadViewContainer)!! // 头部信息区域
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_desc)!!  // 文本
        val tvDetail = itemView.findViewById<TextView>(R.id.tv_detail)!!   //展开更多
        val momentImageView = itemView.findViewById<MomentImageView>(R.id.recycler_image_view)!!  // 图片
        val praiseAnim = itemView.findViewById<SVGAImageView>(R.id.iv_praise_anim)!!  //点赞帧动画
        val momentPraiseView: MomentPraiseView = itemView.findViewById(R.id.momentPraiseView)!!
        val topicView: TopicView = itemView.findViewById(R.id.topicsview)!!
        val clContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_container)!!
        val timeLineContainer = itemView.findViewById<ViewStub>(R.id.time_line_container)!!
        /**
         * Null until the timeline stub is inflated during a bind with the header hidden.
         */
        var tvTimeLineFirst: TextView? = null
        var tvTimeLineSecond: TextView? = null

        /**
         * Null until the header stub is first inflated.
         */
        var userHeadView: MomentUserHeaderView? = null
    }
}
