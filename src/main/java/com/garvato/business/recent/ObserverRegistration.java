/*
 * Subscribe side of observeVisitChannelList: each subscription adds its emitter to the shared
 * observers list that notifyObservers pushes to; it emits nothing at subscribe time.
 */
package com.garvato.business.recent;

import com.garvato.business.gamevoice.api.MobileGameInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class ObserverRegistration implements ObservableOnSubscribe<List<MobileGameInfo>> {
    final RecentVisitCoreImpl visitCore;

    ObserverRegistration(RecentVisitCoreImpl recentVisitCore) {
        this.visitCore = recentVisitCore;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MobileGameInfo>> emitter) throws Exception {
        this.visitCore.observers.add(emitter);
    }
}
