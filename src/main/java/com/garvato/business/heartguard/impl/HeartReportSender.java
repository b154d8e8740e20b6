/*
 * RxJava consumer of Long ticks that sends one empty PbYypMcHeartbeat request through PbService on
 * each call.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.PbService;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

class HeartReportSender implements Consumer<Long> {
    final HeartGuardImpl heartGuard;

    HeartReportSender(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        MLog.info("HeartGuardImpl", "sendHeartReport...");
        // The result of sendRequest3 is neither kept nor observed here.
        CoreManager.getCore(PbService.class).sendRequest3(
                new PbRequest(YypXdsh.PbYypMcHeartbeat.newBuilder().build()));
    }
}
