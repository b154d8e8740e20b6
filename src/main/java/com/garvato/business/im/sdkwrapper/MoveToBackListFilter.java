/*
 * Passes a blacklist-add event only when its uid equals the target id fixed at construction, so
 * one move request's stream ignores notifications about other users.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Predicate;

class MoveToBackListFilter implements Predicate<BlacklistAddEvent> {
    final ProtocolProcessor processor;
    final long targetId;

    MoveToBackListFilter(ProtocolProcessor processor, long targetId) {
        this.processor = processor;
        this.targetId = targetId;
    }

    @Override
    public boolean test(BlacklistAddEvent blacklistAddEvent) throws Exception {
        return blacklistAddEvent.getUid() == this.targetId;
    }
}
