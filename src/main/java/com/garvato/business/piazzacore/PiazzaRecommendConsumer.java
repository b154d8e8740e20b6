package com.garvato.business.piazzacore;

import com.garvato.business.piazza.bean.PiazzaInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Stores the recommendation list, then posts the time so timestamp observers read the lists again.
 */
class PiazzaRecommendConsumer implements Consumer<List<PiazzaInfo>> {
    final PiazzaCoreImpl owner;

    PiazzaRecommendConsumer(PiazzaCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<PiazzaInfo> list) throws Exception {
        owner.recommendPiazzaList = list;
        owner.postEvent(System.currentTimeMillis());
    }
}
