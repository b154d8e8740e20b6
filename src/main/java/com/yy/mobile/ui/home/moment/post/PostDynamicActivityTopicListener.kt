/*
 * Forwards the selected topics to the view model as a new mutable copy, so later edits there do
 * not touch the caller's list.
 */
package com.yy.mobile.ui.home.moment.post

import com.yy.mobile.ui.home.moment.widgets.TopicInfo
import com.yy.mobile.ui.home.moment.widgets.TopicSelectedListener

class PostDynamicActivityTopicListener(private val activity: PostDynamicActivity) :
        TopicSelectedListener {

    override fun onTopicSelected(topics: List<TopicInfo>) {
        activity.mViewModel?.updateTopicList(topics.toMutableList())
    }
}
