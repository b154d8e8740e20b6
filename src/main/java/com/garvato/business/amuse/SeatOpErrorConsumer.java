/*
 * Handles a failed seat request by clearing jumpSeatId, as a reply would, and logging a warning;
 * no retry or user message follows.
 */
package com.garvato.business.amuse;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class SeatOpErrorConsumer implements Consumer<Throwable> {
    final AmuseCoreImpl core;

    SeatOpErrorConsumer(AmuseCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.core.jumpSeatId = -1;
        MLog.warn("AmuseCoreImpl", "用户退出频道时调用退出坐席报错，可以忽略： " + throwable, new Object[0]);
    }
}
