/*
 * Stream consumer that passes PbYypStartGameBC pushes to HeartGuardImpl.pushStartGame without the
 * server time; pushes whose object is of another type are ignored.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class StartGameConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    StartGameConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        if (push.getPushObject() instanceof YypXdsh.PbYypStartGameBC) {
            heartGuard.pushStartGame((YypXdsh.PbYypStartGameBC)push.getPushObject());
        }
    }
}
