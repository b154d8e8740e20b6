/*
 * Stream consumer for tohao-list broadcasts: a push whose object is PbYypAnchorTohaoListBC goes to
 * HeartGuardImpl.pushTuhaoChart with the push's server time. Pushes carrying any other object type
 * pass through without effect.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class AnchorTohaoListConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    AnchorTohaoListConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        if (push.getPushObject() instanceof YypXdsh.PbYypAnchorTohaoListBC) {

            YypXdsh.PbYypAnchorTohaoListBC tohaoListBC =
                    (YypXdsh.PbYypAnchorTohaoListBC)push.getPushObject();
            heartGuard.pushTuhaoChart((YypXdsh.PbYypAnchorTohaoListBC)push.getPushObject(),
                    push.getSysTime());
        }
    }
}
