/*
 * Callback contract that receives the tapped comment's CommentShowInfo for more, reply and avatar
 * taps.
 */
package com.yy.mobile.ui.home.moment.widgets.comments

import com.yy.spf.proto.SpfAsyncdynamic

interface ReplyClick {

    fun onCommentMoreClicked(data:SpfAsyncdynamic.CommentShowInfo)

    fun onReplyCommentClicked(data:SpfAsyncdynamic.CommentShowInfo)

    fun onUserAvatarClicked(data:SpfAsyncdynamic.CommentShowInfo)
}
