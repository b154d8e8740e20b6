package com.garvato.business.piazzacore;

import io.reactivex.functions.Predicate;

/**
 * Keeps only Integer events from the relay, so the ofType that follows cannot fail.
 */
class IntegerEventPredicate implements Predicate<Object> {
    final PiazzaCoreImpl owner;

    IntegerEventPredicate(PiazzaCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(Object event) throws Exception {
        return event instanceof Integer;
    }
}
