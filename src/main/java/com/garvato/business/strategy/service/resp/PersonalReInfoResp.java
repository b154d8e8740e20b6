/*
 * YypResponse subtype carrying a ChannelSwitchInfo, constructed with a literal matching its class
 * name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.userswitch.ChannelSwitchInfo;

public class PersonalReInfoResp extends YypResponse<ChannelSwitchInfo> {
    public PersonalReInfoResp() {
        super("PersonalReInfoResp");
    }
}
