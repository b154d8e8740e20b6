/*
 * RxJava success consumer for the request that ends heart guard. It does not read the response
 * body and shows a fixed confirmation toast through HeartGuardImpl.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Consumer;

class EndHeartGuardSuccessHandler implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;

    EndHeartGuardSuccessHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbResponse pbResponse) throws Exception {
        heartGuard.showToast("结束心动守护成功");
    }
}
