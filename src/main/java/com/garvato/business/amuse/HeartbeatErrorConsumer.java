/*
 * Logs the error that terminates the heartbeat interval subscription; nothing here restarts the
 * heartbeat.
 */
package com.garvato.business.amuse;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class HeartbeatErrorConsumer implements Consumer<Throwable> {
    final AmuseCoreImpl core;

    HeartbeatErrorConsumer(AmuseCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.info("AmuseCoreImpl", " sendHeartbeat throwable: %s", throwable);
    }
}
