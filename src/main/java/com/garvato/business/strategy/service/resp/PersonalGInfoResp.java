/*
 * YypResponse subtype carrying a LoginSwitchInfo, constructed with a literal matching its class
 * name.
 */
package com.garvato.business.strategy.service.resp;

import com.garvato.business.strategy.YypResponse;
import com.garvato.business.userswitch.LoginSwitchInfo;

public class PersonalGInfoResp extends YypResponse<LoginSwitchInfo> {
    public PersonalGInfoResp() {
        super("PersonalGInfoResp");
    }
}
