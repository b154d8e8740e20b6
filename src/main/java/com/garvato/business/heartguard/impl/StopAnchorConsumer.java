/*
 * Stream consumer that hands PbYypStopAnchorBC pushes to HeartGuardImpl.pushStopAnchor without the
 * server time; pushes carrying other object types are ignored.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class StopAnchorConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    StopAnchorConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        if (push.getPushObject() instanceof YypXdsh.PbYypStopAnchorBC) {
            heartGuard.pushStopAnchor((YypXdsh.PbYypStopAnchorBC)push.getPushObject());
        }
    }
}
