/*
 * Success handler that first reports a statistic of 0, 0 and 0 through StatisticReport and then
 * calls HeartGuardImpl.startHeartbeat; the response content itself is never read.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;
import io.reactivex.functions.Consumer;

class StatisticConsumer implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;

    StatisticConsumer(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbResponse pbResponse) throws Exception {
        CoreManager.getCore(StatisticReport.class).report(0, 0L, 0L);
        heartGuard.startHeartbeat();
    }
}
