/*
 * Maps a PriteCallSwitchResp to a Boolean for the savePriteCallSwitch chain that
 * YypUserSwitchHandler builds.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.PriteCallSwitchResp;

import io.reactivex.functions.Function;

class PriteCallSwitchMapper implements Function<PriteCallSwitchResp, Boolean>{

    final UserSwitchRepository.YypUserSwitchHandler handler;

    PriteCallSwitchMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.handler = handler;
    }

    @Override
    public Boolean apply(PriteCallSwitchResp data) throws Exception {
        if (data.isSuccess()) {
            return true;
        }
        // A failed response is logged with its message and returned as false rather than thrown,
        // so the Maybe still succeeds.
        MLog.info("RemoteUserSwitchApi", "yyp savePriteCallSwitch error: %s", data.getMsg());
        return false;
    }
}
