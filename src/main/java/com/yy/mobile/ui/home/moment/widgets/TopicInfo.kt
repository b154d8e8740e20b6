/*
 * Pairs a topic's base info with the selection flag TagAdapter toggles.
 */
package com.yy.mobile.ui.home.moment.widgets

import com.yy.spf.proto.SpfAsyncdynamic

data class TopicInfo(var topicInfo: SpfAsyncdynamic.TopicBaseInfo, var isSelect: Boolean)
