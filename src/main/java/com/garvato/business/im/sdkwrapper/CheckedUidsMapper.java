/*
 * Maps a CheckBlacklistEvent to its immutable uid set, which becomes the collection emitted by the
 * multi-uid checkBlacklist call.
 */
package com.garvato.business.im.sdkwrapper;

import java.util.Collection;

import io.reactivex.functions.Function;

class CheckedUidsMapper implements Function<CheckBlacklistEvent, Collection<Long>> {

    final ProtocolProcessor processor;

    CheckedUidsMapper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Collection<Long> apply(CheckBlacklistEvent event) throws Exception {
        return event.getUidSet();
    }
}
