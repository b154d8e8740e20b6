/*
 * After a my-message insert or update, logs the integer result and calls queryAllMineMessages on
 * the core. Every completed write is therefore followed by a fresh query.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

import com.yy.mobile.util.log.MLog;

class InsertMineMessageResultConsumer
        implements Consumer<Integer> {
    final ImMyMessageCoreImpl myMessageCore;

    InsertMineMessageResultConsumer(ImMyMessageCoreImpl immymessagecoreimpl) {
        myMessageCore = immymessagecoreimpl;
    }

    @Override
    public void accept(Integer integer)
            throws Exception {
        MLog.info("ImMyMessageCoreImpl", "InsertOrUpdateMineMessage result:%s", integer);
        myMessageCore.queryAllMineMessages();
    }
}
