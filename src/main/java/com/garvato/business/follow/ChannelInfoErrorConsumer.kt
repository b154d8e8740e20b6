/*
 * Handles a failed channel query for the owner. It logs the error, clears the top channel infos to
 * null, and then pushes the update and readiness the same way a success does.
 */
package com.garvato.business.follow

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal class ChannelInfoErrorConsumer(private val owner: ImAndAttentionChannelInfoImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MLog.info("reportLoadingImAndAttendUser", "setHasRequestImUsers err", t)
        owner.setTopChannelInfos(null)
        ImAndAttentionChannelInfoImpl.InstanceHolder.pushChannelUpdate(owner)
        ImAndAttentionChannelInfoImpl.InstanceHolder.setAttendReady(owner, true);

    }
}
