/*
 * Stream consumer that hands PbYypAnchorListBC pushes to HeartGuardImpl.pushAnchorList together
 * with the push's server time; pushes whose object is any other type are ignored.
 */
package com.garvato.business.heartguard.impl;

import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.ent.pb.codec.PbPush;
import io.reactivex.functions.Consumer;

class AnchorListConsumer implements Consumer<PbPush> {

    final HeartGuardImpl heartGuard;

    AnchorListConsumer(HeartGuardImpl heartGuard) {

        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbPush push) throws Exception {
        if (push.getPushObject() instanceof YypXdsh.PbYypAnchorListBC) {

            YypXdsh.PbYypAnchorListBC anchorListBC = (YypXdsh.PbYypAnchorListBC)push.getPushObject();
            heartGuard.pushAnchorList(anchorListBC, push.getSysTime());
        }
    }
}
