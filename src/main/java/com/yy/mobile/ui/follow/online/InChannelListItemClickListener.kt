/*
 * Row click callbacks: open a channel by its ids, or a user.
 */
package com.yy.mobile.ui.follow.online

interface InChannelListItemClickListener {

    fun onClickToChannel(topSid: Long, subSid: Long)
    fun onClickItem(uid: Long)
}
