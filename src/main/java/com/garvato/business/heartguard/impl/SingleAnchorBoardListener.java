/*
 * Handles the single-anchor board's confirm and hide actions, forwarding each to HeartGuardImpl's
 * callback only when that callback is set.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.heartguard.model.SingleAnchorModel;
import com.garvato.common.core.CoreManager;
import com.garvato.business.statistic.StatisticReport;

class SingleAnchorBoardListener implements SingleAnchorModel.SingleAnchorCallback {

    final HeartGuardImpl heartGuard;

    SingleAnchorBoardListener(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void onConfirm() {
        // The statistic event is reported on every confirm, before and regardless of the
        // permission and callback checks.
        CoreManager.getCore(StatisticReport.class).reportHeartGuardEvent(1);
        // The menu opens only when canControlGame() is true.
        if (heartGuard.canControlGame() && heartGuard.callback != null) {
            heartGuard.callback.onShowHeartBoardMenu();
        }
    }

    @Override
    public void onHide() {
        if (heartGuard.callback != null) {
            heartGuard.callback.onHideHeartGuardBoard();
        }
    }
}
