/*
 * Reloads the owner's friends when run through the dispatcher.
 */
package com.garvato.business.follow

internal class RefreshRunnable(private val owner: ImAndAttentionChannelInfoImpl) : Runnable {
    override fun run() {
        ImAndAttentionChannelInfoImpl.InstanceHolder.reloadFriends(owner)
    }
}
