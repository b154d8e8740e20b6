/*
 * Extracts the uid list from a QueryBlacklistEvent as the result of
 * ProtocolProcessor.queryBlacklist.
 */
package com.garvato.business.im.sdkwrapper;

import java.util.List;

import io.reactivex.functions.Function;

class UidListMapper implements Function<QueryBlacklistEvent, List<Long>> {

    final ProtocolProcessor processor;

    UidListMapper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public List<Long> apply(QueryBlacklistEvent event) throws Exception {
        return event.getUids();
    }
}
