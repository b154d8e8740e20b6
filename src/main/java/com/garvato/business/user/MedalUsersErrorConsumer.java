/*
 * Error handler for batch medal queries: logs the throwable's cause under the MedalCoreImpl tag
 * without notifying the query's callback.
 */
package com.garvato.business.user;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class MedalUsersErrorConsumer implements Consumer<Throwable> {

    final MedalCoreImpl medalCore;

    MedalUsersErrorConsumer(MedalCoreImpl medalCore) {
        this.medalCore = medalCore;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("MedalCoreImpl", "getUsersMedals error...%s", throwable.getCause());
    }
}
