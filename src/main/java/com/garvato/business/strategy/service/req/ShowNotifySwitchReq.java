/*
 * YypRequest subclass whose only addition is a Data body with one int field, showNotifySwitch.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class ShowNotifySwitchReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public int showNotifySwitch;
    }

}
