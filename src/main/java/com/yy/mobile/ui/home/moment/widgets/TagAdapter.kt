/*
 * Lists topic tags the user can toggle on and off, with at most maxSelectNum selected at once.
 * setListData replaces the owned TopicInfo list, and updateListDataBySelected then marks matching
 * entries as selected. A tap flips the entry's isSelect in place, reports newly selected topics
 * and rebinds that row. getSelectedTopics and selectedSize are recomputed from the flags on each
 * call.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.common.core.CoreManager

class TagAdapter(var maxSelectNum: Int) : RecyclerView.Adapter<TagHolder>() {
    private val topics = mutableListOf<TopicInfo>()

    override fun getItemCount(): Int = topics.size

    fun getSelectedTopics() = topics.filter {
        it.isSelect
    }

    fun setListData(list: List<TopicInfo>?) {
        // A null list leaves the current topics and selections untouched.
        list ?: return
        topics.clear()
        topics.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only sets flags to true and never clears them; ids not present in the adapter are ignored,
     * so call this after setListData.
     */
    fun updateListDataBySelected(list: List<SpfAsyncdynamic.TopicBaseInfo>) {
        topics.forEach {
            for (topic in list) {
                if (topic.topicId == it.topicInfo.topicId) {
                    it.isSelect = true
                }
            }
        }
        notifyDataSetChanged()
    }

    internal val selectedSize: Int
        get() = getSelectedTopics().size

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val topic = topics[position]

        with(holder) {
            itemTopic.text = topic.topicInfo.title
            itemTopic.isSelected = topic.isSelect
            // Selected tags are drawn orange and unselected ones grey.
            itemTopic.setTextColor(Color.parseColor(if (topic.isSelect) "#FFFF8F18" else "#FF666666"))
            itemView.setOnClickListener {
                // The cap only blocks adding: with maxSelectNum 3 and three selected, tapping a
                // fourth tag shows a toast, while tapping a selected one deselects it.
                if (!topic.isSelect && selectedSize >= maxSelectNum) {
                    SingleToastUtil.showToast("最多可添加" + maxSelectNum + "个标签")
                } else {
                    topic.isSelect = !topic.isSelect
                    itemTopic.isSelected = !topic.isSelect
                    if (topic.isSelect) {
                        CoreManager.getStatisticCore().reportTopicSelect(
                            topic.topicInfo.title,
                            topic.topicInfo.topicId.toString()
                        )
                    }
                    // Rebinding reapplies text, color and selected state from the updated flag.
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_post_dynamic_topic,
                    parent,
                    false
                )
        return TagHolder(
            view
        )
    }

}
