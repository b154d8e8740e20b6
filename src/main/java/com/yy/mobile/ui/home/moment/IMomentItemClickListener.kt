/*
 * Declares the callbacks a moment item uses to hand user actions to its host: comment, praise,
 * image preview, follow, header, at-mention and topic taps, plus detail clicks split by text,
 * image or audio content. Most receive the dynamic's show info; topicRefresh takes nothing.
 */
package com.yy.mobile.ui.home.moment

import com.yy.mobile.richtext.AtMemberFilter
import com.yy.mobilevoice.common.proto.view.YypView
import com.yy.spf.proto.SpfAsyncdynamic

interface IMomentItemClickListener {
    fun commentClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun praiseClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo, isLike: Boolean)
    fun previewBigImages(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun topicRefresh()
    fun followClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun onAtFriendClick(span: AtMemberFilter.AtClickSpan, data:SpfAsyncdynamic.DynamicInfo)
    fun userHeaderClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo, isAnonymity: Boolean, pos:Int, channel: YypView.Channel?)
    fun onTextItemDetailClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun onImageItemDetailClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun onAudioItemDetailClick(dataInfo: SpfAsyncdynamic.DynamicShowInfo)
    fun topicItemClick(info: SpfAsyncdynamic.TopicBaseInfo)

}
