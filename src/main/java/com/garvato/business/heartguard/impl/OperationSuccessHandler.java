/*
 * Generic RxJava success consumer that discards the response and shows a fixed success toast. The
 * edit and end-guard handlers use their own messages instead.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Consumer;

class OperationSuccessHandler implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;

    OperationSuccessHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbResponse pbResponse) throws Exception {
        heartGuard.showToast("操作成功");
    }
}
