/*
 * Despite being a Function, it yields true exactly when the event's uid set contains the stored
 * uid, and it serves as the single-uid checkBlacklist result.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Function;

class ContainsUidPredicate implements Function<CheckBlacklistEvent, Boolean> {

    final ProtocolProcessor processor;
    final long uid;

    ContainsUidPredicate(ProtocolProcessor processor, long uid) {
        this.processor = processor;
        this.uid = uid;
    }

    @Override
    public Boolean apply(CheckBlacklistEvent event) throws Exception {
        return event.getUidSet().contains(uid);
    }
}
