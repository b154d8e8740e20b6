/*
 * Keeps only the entries whose topSid is above zero from a channel query result and stores them as
 * the owner's top channel infos. It then announces the update and marks the owner ready.
 */
package com.garvato.business.follow

import io.reactivex.functions.Consumer

internal class ChannelInfoAcceptor(private val owner: ImAndAttentionChannelInfoImpl) : Consumer<List<UserInChannelInfo>> {
    override fun accept(t: List<UserInChannelInfo>) {
        val result = mutableListOf<UserInChannelInfo>()
        t.forEach {
            if (it.topSid > 0) {
                result.add(it)
            }
        }
        owner.setTopChannelInfos(result)
        ImAndAttentionChannelInfoImpl.InstanceHolder.pushChannelUpdate(owner)
        ImAndAttentionChannelInfoImpl.InstanceHolder.setAttendReady(owner, true);

    }
}
