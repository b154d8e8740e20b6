/*
 * Shows one recycler row with a topic strip and a refresh label. The constructor or refresh()
 * fills mItem with the topicBaseInfo of each ShowTopicInfo, and onBindViewHolder hands that list
 * to the TopicView. A topic tap opens the topic page through ARouter and reports the click, while
 * the refresh label only forwards to mItemClickListener.
 */
package com.yy.mobile.ui.home.moment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.home.moment.widgets.TopicClickedListener
import com.yy.mobile.ui.home.moment.widgets.TopicView
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

class MomentTopicItem : RVBaseItem<MomentTopicItem.ViewHolder> {

    /**
     * Holds only the unwrapped TopicBaseInfo of each topic, and it is cleared and refilled in
     * place rather than replaced.
     */
    var mItem: MutableList<SpfAsyncdynamic.TopicBaseInfo> = ArrayList()
    var mItemClickListener: IMomentItemClickListener? = null

    constructor(context: Context, type: Int) : super(context, type) {

    }

    /**
     * Runs the two-argument constructor first; a null list leaves mItem empty, and a null listener
     * makes the refresh label do nothing.
     */
    constructor(context: Context, type: Int, list: List<SpfAsyncdynamic.ShowTopicInfo>?, itemClickListener: IMomentItemClickListener?) : this(context, type) {
        mItem.clear()
        if (list != null) {
            for (info in list) {
                mItem.add(info.topicBaseInfo)
            }
        }
        mItemClickListener = itemClickListener
    }

    /**
     * Changes only mItem and touches no bound view, so new topics appear on the next
     * onBindViewHolder.
     */
    fun refresh(list: List<SpfAsyncdynamic.ShowTopicInfo>?) {
        mItem.clear()
        if (list != null) {
            for (info in list) {
                mItem.add(info.topicBaseInfo)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        // This is set again on every bind and replaces the previous listener; the ?. call does
        // nothing when no listener was given.
        viewHolder.tvTopicRefresh.setOnClickListener {
            mItemClickListener?.topicRefresh()
        }

        viewHolder.topicView.setData(mItem)
        viewHolder.topicView.addClickListener(object : TopicClickedListener {
            override fun onTopClicked(topicInfo: SpfAsyncdynamic.TopicBaseInfo) {

                // The topic id goes as a string extra, together with title and cover URL, and the
                // click report reuses them.
                ARouter.getInstance().build("/GVJump/Jump/moment/topics")
                        .withString("topicId",topicInfo.topicId.toString())
                        .withString("title", topicInfo.title)
                        .withString("coverUrl", topicInfo.coverUrl)
                        .navigation()

                CoreManager.getCore(StatisticReport::class.java).reportTopicClick("5",topicInfo.title,topicInfo.topicId.toString(),"","")
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val inflate = getInflate()
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params for the root.
        val view = inflate!!.inflate(R.layout.item_moment_topic, parent, false)
        return ViewHolder(view!!)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTopicRefresh: TextView
        val topicView: TopicView

        init {
            tvTopicRefresh = itemView.findViewById(R.id.tv_topic_refresh)!!
            topicView = itemView.findViewById(R.id.topicview)!!
        }
    }

}
