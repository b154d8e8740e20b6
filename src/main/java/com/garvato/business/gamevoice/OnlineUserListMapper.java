/*
 * Maps a list of user ids onto the owner's shared emptyUids set by clearing and refilling it.
 * Duplicates collapse, and every call returns the same set instance.
 */
package com.garvato.business.gamevoice;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Set;

class OnlineUserListMapper implements Function<List<Long>, Set<Long>> {
    final OnlineUserCoreImpl owner;

    OnlineUserListMapper(OnlineUserCoreImpl impl) {
        this.owner = impl;
    }

    @Override
    public Set<Long> apply(List<Long> uids) throws Exception {
        this.owner.emptyUids.clear();
        this.owner.emptyUids.addAll(uids);
        return this.owner.emptyUids;
    }
}
