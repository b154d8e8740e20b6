/*
 * Maps an AntiDisturbResp to a Boolean for the setPreventDisturb chain that YypUserSwitchHandler
 * builds.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.AntiDisturbResp;

import io.reactivex.functions.Function;

class AntiDisturbMapper implements Function<AntiDisturbResp, Boolean> {

    final UserSwitchRepository.YypUserSwitchHandler handler;

    AntiDisturbMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.handler = handler;
    }

    @Override
    public Boolean apply(AntiDisturbResp data) throws Exception {
        if (data.isSuccess()) {
            return true;
        }
        // A failed response is logged and reported as false rather than thrown, so downstream
        // receives a value, not an error.
        MLog.info("RemoteUserSwitchApi", "yyp setPreventDisturbSwitch error: %s", data.getMsg());
        return false;
    }
}
