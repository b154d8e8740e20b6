/*
 * Callback that receives the list of topics chosen as selected.
 */
package com.yy.mobile.ui.home.moment.widgets

interface TopicSelectedListener {
    fun onTopicSelected(topics: List<TopicInfo>)
}
