/*
 * RxJava success consumer for an anchor request: it logs the anchor id from the response, then
 * removes the anchor it was built with from the game state's channel-user sparse collection.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Consumer;

class ActiveAnchorSuccessHandler implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;
    final ChannelUserInfo anchorInfo;

    ActiveAnchorSuccessHandler(HeartGuardImpl heartGuard, ChannelUserInfo anchorInfo) {
        this.heartGuard = heartGuard;
        this.anchorInfo = anchorInfo;
    }

    @Override
    public void accept(PbResponse pbResponse) throws Exception {
        // The cast assumes the payload is a PbYypStartAnchorResp. Any other type throws
        // ClassCastException, and the removal below is then skipped.
        MLog.debug("HeartGuardImpl", "active anchor success anchorId is %d", ((YypXdsh.PbYypStartAnchorResp) pbResponse.getData()).getAnchorId());
        // Removal uses the constructor's anchorInfo.userId, not the id read from the response.
        heartGuard.gameState.getChannelUserSparse().remove(anchorInfo.userId);
    }
}
