/*
 * RxJava consumer that ignores the integer it receives and makes the message core emit
 * onBatchDeleteMineMessage for IMineMessageClient.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class BatchDeleteConsumer implements Consumer<Integer> {
    final ImMyMessageCoreImpl dispatcher;

    BatchDeleteConsumer(ImMyMessageCoreImpl dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        dispatcher.notifyCoreEvent(IMineMessageClient.class, "onBatchDeleteMineMessage");
    }
}
