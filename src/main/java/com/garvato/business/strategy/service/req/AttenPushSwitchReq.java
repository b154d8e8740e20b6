/*
 * Request built through YypRequest's no-argument constructor, with a nested holder for one integer
 * switch value.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class AttenPushSwitchReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public int attenPushSwitch;
    }
}
