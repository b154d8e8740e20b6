/*
 * Maps a blacklist-removal event to the uid list given at construction, ignoring the event's
 * contents, so each removal reply becomes that stored list.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Function;

import java.util.List;

class BlackListUidsMapper implements Function<RemoveBlacklistEvent, List<Long>> {
    final ProtocolProcessor processor;
    final List uids;

    BlackListUidsMapper(ProtocolProcessor processor, List uids) {
        this.processor = processor;
        this.uids = uids;
    }

    @Override
    public List<Long> apply(RemoveBlacklistEvent removeBlacklistEvent) throws Exception {
        return this.uids;
    }
}
