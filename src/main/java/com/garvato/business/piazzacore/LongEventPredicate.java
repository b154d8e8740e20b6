package com.garvato.business.piazzacore;

import io.reactivex.functions.Predicate;

/**
 * Keeps only Long events from the relay, so the ofType that follows cannot fail.
 */
class LongEventPredicate implements Predicate<Object> {
    final PiazzaCoreImpl owner;

    LongEventPredicate(PiazzaCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(Object event) throws Exception {
        return event instanceof Long;
    }
}
