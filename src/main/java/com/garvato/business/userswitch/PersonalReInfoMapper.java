/*
 * Unwraps a PersonalReInfoResp from the request-center path of getChannelSwitch into its
 * ChannelSwitchInfo payload.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.service.resp.PersonalReInfoResp;

import io.reactivex.functions.Function;

class PersonalReInfoMapper implements Function<PersonalReInfoResp, ChannelSwitchInfo> {

    final UserSwitchRepository.YypUserSwitchHandler handler;

    PersonalReInfoMapper(UserSwitchRepository.YypUserSwitchHandler handler) {
        this.handler = handler;
    }

    @Override
    public ChannelSwitchInfo apply(PersonalReInfoResp data) throws Exception {
        // Logs the rescode and message, then signals an error instead of data on failure.
        if (!data.isSuccess()) {
            MLog.info("RemoteUserSwitchApi", "queryChannelSwitch failed code: %s  msg: %s",
                data.getRescode(), data.getMsg());
            // Throwing inside map ends the Maybe with onError carrying this text, for example
            // "queryChannelSwitch failed code: 5 msg: x", so both handler paths report query
            // failures as errors.
            throw new Exception("queryChannelSwitch failed code: " + data.getRescode()
                + " msg: " + data.getMsg());
        }
        return data.getData();
    }
}
