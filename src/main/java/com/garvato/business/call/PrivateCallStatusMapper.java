/*
 * Maps a PrivateCallInfoResp to the Status returned by getData, turning a stream of private-call
 * info responses into a stream of statuses without checking the response.
 */
package com.garvato.business.call;

import com.garvato.business.strategy.service.resp.PrivateCallInfoResp;
import io.reactivex.functions.Function;

class PrivateCallStatusMapper implements Function<PrivateCallInfoResp, PrivateCallInfoResp.Status> {

    final MicUnionCallImpl callImpl;

    PrivateCallStatusMapper(MicUnionCallImpl callImpl) {
        this.callImpl = callImpl;
    }

    @Override
    public PrivateCallInfoResp.Status apply(PrivateCallInfoResp pcir) throws Exception {
        return pcir.getData();
    }
}
