package com.garvato.business.im;

import net.renvatec.ToggleInfo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Maps a user's message range to the number of stored messages within it.
 */
class EntryToCountMapper implements Function<Map.Entry<Long, ToggleInfo>, io.reactivex.SingleSource<Integer>> {
    final Im1v1CoreImpl core;

    EntryToCountMapper(Im1v1CoreImpl core) {
        this.core = core;
    }

    @Override
    public io.reactivex.SingleSource<Integer> apply(Map.Entry<Long, ToggleInfo> entry) throws Exception {
        Long userId = entry.getKey();
        ToggleInfo info = entry.getValue();
        // Counts stored messages for the entry's user between the range's start and end, then
        // converts the result with toSingle() into the io.reactivex.SingleSource this mapper must return.
        return core.imDbApi.update1v1MsgRead(userId, info.start, info.end).toSingle();
    }
}
