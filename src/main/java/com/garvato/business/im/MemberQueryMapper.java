/*
 * Maps an integer, which it ignores, to the database's Maybe counting messages since the sync
 * result's timestamp for the auth core's current user id.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;

class MemberQueryMapper implements Function<Integer, io.reactivex.MaybeSource<?>> {
    final Im1v1CoreImpl core;
    final ImMsgSyncResult info;

    MemberQueryMapper(Im1v1CoreImpl core, ImMsgSyncResult info) {
        this.core = core;
        this.info = info;
    }

    @Override
    public io.reactivex.MaybeSource<?> apply(Integer retryCount) throws Exception {
        return core.imDbApi.countMsgsSince(info.getTimestamp(), CoreManager.getAuthCore().getUserId());
    }
}
