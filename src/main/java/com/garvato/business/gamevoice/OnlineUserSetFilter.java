/*
 * Passes a new speaker ID set only when it differs from the core's stored set, so identical
 * repeated sets are filtered out.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Predicate;

import java.util.Set;

class OnlineUserSetFilter implements Predicate<Set<Long>> {

    final OnlineUserCoreImpl core;

    OnlineUserSetFilter(OnlineUserCoreImpl core) {
        this.core = core;
    }

    @Override
    public boolean test(Set<Long> longs) throws Exception {
        MLog.verbose("OnlineUserCoreImpl", "new set = " + longs.toString());
        boolean speakerChanged = !OnlineUserCoreImpl.setsEqual(longs, core.speakerUids);
        //reset
        core.speakerUids.clear();
        core.speakerUids.addAll(longs);
        return speakerChanged;
    }
}
