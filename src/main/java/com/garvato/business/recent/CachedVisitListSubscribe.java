/*
 * Used by getVisitChannelList once the list is loaded: on subscribe it emits the in-memory
 * visitChannels object itself, without touching the database.
 */
package com.garvato.business.recent;

import com.garvato.business.gamevoice.api.MobileGameInfo;

import java.util.List;

class CachedVisitListSubscribe implements io.reactivex.MaybeOnSubscribe<List<MobileGameInfo>> {

    final RecentVisitCoreImpl visitCore;

    CachedVisitListSubscribe(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<List<MobileGameInfo>> emitter) throws Exception {
        emitter.onSuccess(this.visitCore.visitChannels);
    }
}
