/*
 * RxJava error consumer for an anchor request: it drops the anchor's entry from the shared game
 * state's channel-user sparse collection, then logs the anchor id at error level.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelUserInfo;

import io.reactivex.functions.Consumer;

class ActiveAnchorErrorHandler implements Consumer<Throwable> {

    final HeartGuardImpl heartGuard;
    final ChannelUserInfo anchorInfo;

    ActiveAnchorErrorHandler(HeartGuardImpl heartGuard, ChannelUserInfo anchorInfo) {
        this.heartGuard = heartGuard;
        this.anchorInfo = anchorInfo;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The entry is removed on failure as well as on success (see ActiveAnchorSuccessHandler),
        // so it is cleared either way.
        heartGuard.gameState.getChannelUserSparse().remove(anchorInfo.userId);
        MLog.error("HeartGuardImpl", "active anchor success anchorId is %d", anchorInfo.userId);
    }
}
