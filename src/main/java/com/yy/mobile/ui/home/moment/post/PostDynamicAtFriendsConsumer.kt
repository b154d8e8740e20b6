/*
 * Forwards each at-friends submit event it receives to the host activity's handleAtFriends.
 */
package com.yy.mobile.ui.home.moment.post

import io.reactivex.functions.Consumer

class PostDynamicAtFriendsConsumer(private val host: PostDynamicActivity) : Consumer<AtSubmitActionEvent> {
    override fun accept(atSubmitActionEvent: AtSubmitActionEvent) = host.handleAtFriends(atSubmitActionEvent)
}
