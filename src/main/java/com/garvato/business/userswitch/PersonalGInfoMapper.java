package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.PersonalGInfoResp;

import io.reactivex.functions.Function;

/**
 * Unwraps the login switch payload from a YYP response.
 */
class PersonalGInfoMapper implements Function<PersonalGInfoResp, LoginSwitchInfo> {

    final UserSwitchRepository.YypUserSwitchHandler handler;

    PersonalGInfoMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.handler = handler;
    }

    @Override
    public LoginSwitchInfo apply(PersonalGInfoResp data) throws Exception {
        // On a non-success response the rescode and message are logged and an exception is
        // thrown instead of returning data.
        if (!data.isSuccess()) {
            MLog.info("RemoteUserSwitchApi", "getUserLoginSwitch failed code: %s  msg: %s",
                data.getRescode(), data.getMsg());
            throw new Exception("getUserLoginSwitch failed code: " + data.getRescode()
                + " msg: " + data.getMsg());
        }
        return data.getData();
    }
}
