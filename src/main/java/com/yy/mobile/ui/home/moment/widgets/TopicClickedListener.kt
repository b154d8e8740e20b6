/*
 * Callback that receives the base info of a clicked topic.
 */
package com.yy.mobile.ui.home.moment.widgets

import com.yy.spf.proto.SpfAsyncdynamic

interface TopicClickedListener {
    fun onTopClicked(topic: SpfAsyncdynamic.TopicBaseInfo)
}
