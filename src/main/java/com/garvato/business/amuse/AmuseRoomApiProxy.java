/*
 * Exposes AmuseApi as a core service by forwarding each call to the AmuseRoomApi handler, which is
 * looked up from StrategyRequestCenter anew on every call, so the choice of underlying handler is
 * left to that lookup rather than made here.
 */
package com.garvato.business.amuse;

import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.service.resp.PlayHouseSeatUserOpResp;
import com.garvato.common.core.CoreClientBase;

import io.reactivex.Maybe;

public class AmuseRoomApiProxy extends CoreClientBase implements AmuseApi {
    @Override
    public Maybe<PlayHouseSeatUserOpResp> seatUserOp(int seatId, int opType, long toUid) {
        return StrategyRequestCenter.getInstance().getApi(AmuseRoomApi.class).seatUserOp(seatId, opType, toUid);
    }

    @Override
    public Maybe<Object> heartbeat(int seatId) {
        return StrategyRequestCenter.getInstance().getApi(AmuseRoomApi.class).heartbeat(seatId);
    }

    @Override
    public Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size) {
        return StrategyRequestCenter.getInstance().getApi(AmuseRoomApi.class).queryFunnyChannel(typeId, lastScore, lastAreaNum, size);
    }
}
