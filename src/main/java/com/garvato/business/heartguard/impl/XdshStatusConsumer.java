/*
 * Compares each status broadcast with the local gameState: if either the game id or the game
 * status differs, it calls requestOwnGameStatus. A broadcast that matches on both changes nothing,
 * so repeated identical broadcasts cost no request.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class XdshStatusConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    XdshStatusConsumer(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        YypXdsh.PbYypXdshStatusBC statusBC = (YypXdsh.PbYypXdshStatusBC)push.getPushObject();

        if ((statusBC.getGameId() != this.heartGuard.gameState.getGameId()) ||
                statusBC.getStatus() != this.heartGuard.gameState.getGameStatus()) {
            this.heartGuard.requestOwnGameStatus();
        }
    }
}
