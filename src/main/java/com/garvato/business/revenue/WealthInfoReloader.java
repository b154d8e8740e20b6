/*
 * Rx consumer run for each ToInfoResponse: it asks the owner to send the balance notice and then
 * the gift balance notice, and uses the response only for the log line.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class WealthInfoReloader implements Consumer<ToInfoResponse> {

    final ChargeCoreImp owner;

    WealthInfoReloader(ChargeCoreImp owner) {
        this.owner = owner;
    }

    @Override
    public void accept(ToInfoResponse toInfoResponse) throws Exception {

        owner.notifyBalance();
        owner.notifyGiftBalance();
        MLog.info("ChargeCoreImp", "reloadWealthInfo:%s",toInfoResponse);
    }
}
