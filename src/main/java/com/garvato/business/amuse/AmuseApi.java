/*
 * Declares the three asynchronous room operations (a seat action, a seat heartbeat and a paged
 * channel query), each returning an RxJava Maybe, as implemented by the room handlers and the
 * proxy.
 */
package com.garvato.business.amuse;

import com.garvato.business.amuse.bean.PiazzaMoreFunnyChannel;
import com.garvato.business.strategy.service.resp.PlayHouseSeatUserOpResp;
import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface AmuseApi extends CoreService {
    Maybe<PlayHouseSeatUserOpResp> seatUserOp(int seatId, int opType, long toUid);

    Maybe<Object> heartbeat(int seatId);

    Maybe<PiazzaMoreFunnyChannel> queryFunnyChannel(int typeId, int lastScore, int lastAreaNum, int size);
}
