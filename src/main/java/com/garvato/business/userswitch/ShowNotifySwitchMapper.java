/*
 * Turns the server reply to saving the show-notify switch into a plain Boolean for a Maybe chain:
 * true when the reply reports success, otherwise false after logging the server message.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.ShowNotifySwitchResp;

import io.reactivex.functions.Function;

class ShowNotifySwitchMapper implements Function<ShowNotifySwitchResp, Boolean> {
    final UserSwitchRepository.YypUserSwitchHandler api;

    ShowNotifySwitchMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.api = handler;
    }

    @Override
    public Boolean apply(ShowNotifySwitchResp resp) throws Exception {
        if (resp.isSuccess()) {
            return Boolean.valueOf(true);
        }
        MLog.info("RemoteUserSwitchApi", "yyp savePriteCallSwitch error: %s", resp.getMsg());
        return Boolean.valueOf(false);
    }
}
