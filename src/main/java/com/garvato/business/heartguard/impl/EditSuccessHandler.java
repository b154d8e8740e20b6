/*
 * RxJava success consumer for an edit request: it ignores the response contents and only shows a
 * fixed success toast through HeartGuardImpl.showToast.
 */
package com.garvato.business.heartguard.impl;

import com.garvato.business.ent.pb.codec.PbResponse;

import io.reactivex.functions.Consumer;

class EditSuccessHandler implements Consumer<PbResponse> {

    final HeartGuardImpl heartGuard;

    EditSuccessHandler(HeartGuardImpl heartGuard) {
        this.heartGuard = heartGuard;
    }

    @Override
    public void accept(PbResponse pbResponse) throws Exception {
        heartGuard.showToast("编辑成功");
    }
}
