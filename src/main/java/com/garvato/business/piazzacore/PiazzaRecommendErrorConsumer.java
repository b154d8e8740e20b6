package com.garvato.business.piazzacore;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Only logs a failed recommendation query; the previous recommendation list is kept.
 */
class PiazzaRecommendErrorConsumer implements Consumer<Throwable> {
    final PiazzaCoreImpl owner;

    PiazzaRecommendErrorConsumer(PiazzaCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("PiazzaCoreImpl", "requestRecommendPiazzaList", throwable);
    }
}
