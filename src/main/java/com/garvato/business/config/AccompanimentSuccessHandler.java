/*
 * Logs each successful accompaniment value and stores it in the static
 * AppSwitchConfig.intervalHours, so any reader of that field sees the latest fetched value.
 */
package com.garvato.business.config;

import com.yy.mobile.util.log.MLog;

class AccompanimentSuccessHandler implements io.reactivex.functions.Consumer<Integer> {

    final AccompanimentConfigManager owner;

    AccompanimentSuccessHandler(AccompanimentConfigManager accompanimentConfigManager) {
        this.owner = accompanimentConfigManager;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        MLog.info("config", "queryAccompaniment:%d", integer);
        AppSwitchConfig.intervalHours = integer;
    }
}
