/*
 * Turns a blacklist-add event into the uid it carries, boxed as a Long, so the stream emits the
 * moved id.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Function;

class MoveToBackListIdMapper implements Function<BlacklistAddEvent, Long> {
    final ProtocolProcessor processor;

    MoveToBackListIdMapper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Long apply(BlacklistAddEvent blacklistAddEvent) throws Exception {
        return blacklistAddEvent.getUid();
    }
}
