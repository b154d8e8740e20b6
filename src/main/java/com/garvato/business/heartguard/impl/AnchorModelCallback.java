/*
 * Relays HeartGuardStore listener events into HeartGuardImpl. Heart text, score, anchor list and
 * tuhao-item changes go straight to the board's views, while guard, status and anchor changes
 * route through showAnchor. Each board access is skipped when getBoard() returns null, and the
 * outer callback is invoked only when it is set. Events that arrive before the board or callback
 * exists are dropped, not queued.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.heartguard.model.HeartGuardStore;

import java.util.List;

class AnchorModelCallback implements HeartGuardStore.HeartGuardListener {

    final HeartGuardImpl heartGuard;

    AnchorModelCallback(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void onTitleChanged(String anchorHeart) {
        if (heartGuard.getBoard() != null) {
            heartGuard.getBoard().setHeartWord(anchorHeart);
        }
    }

    @Override
    public void onGuardsChanged() {
        if (heartGuard.callback != null) {
            heartGuard.callback.onUpdateMicSeatHeartValue();
        }
        // After a guard change the current anchor is passed through showAnchor so the view
        // re-checks that anchor.
        heartGuard.showAnchor(heartGuard.gameState.getCurrentAnchorId());
    }

    @Override
    public void onStatusRefreshed() {
        // As in onGuardsChanged, mic-seat heart values are refreshed before showAnchor re-renders
        // the current anchor.
        if (heartGuard.callback != null) {
            heartGuard.callback.onUpdateMicSeatHeartValue();
        }
        heartGuard.showAnchor(heartGuard.gameState.getCurrentAnchorId());
    }

    @Override
    public void onTuhaoItemsChanged(List<YypXdsh.TuhaoItem> editTuhaoItems) {
        // All three checks are needed: the single-anchor model can be null even when the board
        // exists, and a null item list is never passed on to setData.
        if (heartGuard.getBoard() != null && heartGuard.getBoard().getSingleAnchorModel() != null && editTuhaoItems != null) {
            heartGuard.getBoard().getSingleAnchorModel().getTuhaoAdapter().setData(editTuhaoItems);
        }
    }

    @Override
    public void onChannelUsersChanged(List<ChannelUserInfo> anchors) {
        if (heartGuard.getBoard() != null) {
            // Only the board is null-checked here; the anchor list model and its adapter are used
            // directly.
            heartGuard.getBoard().getAnchorListModel().getAdapter().setData(anchors);
        }
    }

    @Override
    public void onScoreChanged(long currentScore) {
        if (heartGuard.getBoard() != null) {
            heartGuard.getBoard().setMyScore(currentScore);
        }
    }

    @Override
    public void onAnchorChanged(long anchorId) {
        heartGuard.showAnchor(anchorId);
    }
}
