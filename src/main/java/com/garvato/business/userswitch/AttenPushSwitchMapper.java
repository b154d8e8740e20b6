/*
 * Turns the server reply to saving the attention-push switch into a plain Boolean for a Maybe
 * chain: true when the reply reports success, otherwise false after logging the server message.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.AttenPushSwitchResp;

import io.reactivex.functions.Function;

class AttenPushSwitchMapper implements Function<AttenPushSwitchResp, Boolean> {
    final UserSwitchRepository.YypUserSwitchHandler api;

    AttenPushSwitchMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.api = handler;
    }

    @Override
    public Boolean apply(AttenPushSwitchResp resp) throws Exception {
        if (resp.isSuccess()) {
            return Boolean.valueOf(true);
        }
        MLog.info("RemoteUserSwitchApi", "yyp saveAttenPushSwitch error: %s", resp.getMsg());
        return Boolean.valueOf(false);
    }
}
