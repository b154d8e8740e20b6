/*
 * Success consumer for a batch blacklist check in BlackListCoreImpl. It forwards the returned
 * collection of Long ids to IImBlackListClient listeners as onIsInBlackListBatchRes, with the
 * fixed value 200 and the requestType given at construction.
 */
package com.garvato.business.im;

import com.garvato.business.blackList.IImBlackListClient;

import io.reactivex.functions.Consumer;

import java.util.Collection;

class BlackListBatchHandler implements Consumer<Collection<Long>> {

    final BlackListCoreImpl owner;
    final int requestType;

    BlackListBatchHandler(BlackListCoreImpl imBlackListCoreImpl, int requestType) {
        this.owner = imBlackListCoreImpl;
        this.requestType = requestType;
    }

    @Override
    public void accept(Collection<Long> collection) throws Exception {
        this.owner.notifyCoreEvent(IImBlackListClient.class, "onIsInBlackListBatchRes", Integer.valueOf(200), Integer.valueOf(this.requestType), collection);
    }
}
