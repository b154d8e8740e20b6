/*
 * Rx map step that unwraps a customize-module response to its data payload; a null payload fails
 * the stream, since RxJava 2 map rejects null results.
 */
package com.garvato.business.user;

import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;

import io.reactivex.functions.Function;

class CustomizeModuleDataFunction implements Function<GetUserCustomizeModuleResp, GetUserCustomizeModuleResp.Data> {

    final UserCoreImpl userCore;

    CustomizeModuleDataFunction(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public GetUserCustomizeModuleResp.Data apply(GetUserCustomizeModuleResp resp) throws Exception {
        return resp.getData();
    }
}
