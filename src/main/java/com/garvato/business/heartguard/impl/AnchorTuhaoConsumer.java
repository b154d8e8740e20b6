/*
 * Stream consumer that forwards PbYypAnchorTuhaoSC pushes to HeartGuardImpl.pushMyScore along with
 * the push's server time; pushes carrying other object types pass without effect.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class AnchorTuhaoConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    AnchorTuhaoConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        if (push.getPushObject() instanceof YypXdsh.PbYypAnchorTuhaoSC) {

            YypXdsh.PbYypAnchorTuhaoSC sc = (YypXdsh.PbYypAnchorTuhaoSC)push.getPushObject();
            heartGuard.pushMyScore(sc, push.getSysTime());
        }
    }
}
