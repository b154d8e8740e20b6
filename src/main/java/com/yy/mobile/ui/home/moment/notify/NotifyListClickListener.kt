/*
 * Callbacks from the notification list to its host: item taps carry dynamic ids, reply target and
 * message, and user taps carry a uid.
 */
package com.yy.mobile.ui.home.moment.notify

import com.yy.spf.proto.SpfAsyncdynamic

interface NotifyListClickListener {
    fun onNotifyMsgItemClicked(
        uid: Long,
        dynamicId: Long,
        needShowEdit: Boolean,
        replyInfo: CommentReplyInfo?,
        type: Int,
        notifyMsg: SpfAsyncdynamic.NotifyMsg
    )

    fun onUserClicked(uid: Long)
}
