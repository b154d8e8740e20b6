/*
 * Logs a failed accompaniment query under the config tag and does nothing else, so
 * AppSwitchConfig.intervalHours keeps its previous value.
 */
package com.garvato.business.config;

import com.yy.mobile.util.log.MLog;

class AccompanimentErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    final AccompanimentConfigManager owner;

    AccompanimentErrorHandler(AccompanimentConfigManager accompanimentConfigManager) {
        this.owner = accompanimentConfigManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("config", "queryAccompaniment", throwable, new Object[0]);
    }
}
