/*
 * Applies a game-status response to HeartGuardImpl. It records the status and starter id in the
 * shared game state, then either shows the board and applies the status, or reports that the game
 * stopped.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class GameStatusHandler implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;

    GameStatusHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbResponse resp) throws Exception {
        YypXdsh.PbYypGameStatusResp gameStatsResp = (YypXdsh.PbYypGameStatusResp)
                resp.getData();
        MLog.info("HeartGuardImpl", "PbYypGameStatusReq:" + gameStatsResp);
        // This test runs before gameState is updated below, so isGameRunning() here is evaluated
        // before the new status is stored.
        if (gameStatsResp.getStatus() == 1 && !heartGuard.isGameRunning()) {
            CoreManager.getGameVoiceSupport().addHeartGuardRunningMessage();
        }
        heartGuard.gameState.setGameStatus(gameStatsResp.getStatus());
        heartGuard.gameState.setStarterId(gameStatsResp.getStarterId());
        if (heartGuard.isGameRunning()) {
            // Only the client whose user id equals the starter id starts sending heartbeats.
            if (gameStatsResp.getStarterId() == CoreManager.getAuthCore().getUserId()) {
                heartGuard.startHeartbeat();
            }
            heartGuard.showHeartGuardBoard();
            // The response's server time is passed along with the status it belongs to.
            heartGuard.applyGameStatus(gameStatsResp, resp.getSysTime());
        } else {
            heartGuard.notifyGameStopped();
        }
    }
}
