/*
 * Request named "AntiDisturbReq" built on YypRequest; its nested Data carries one int,
 * isAntiDisturb, as the whole payload.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class SetPreventDisturbReq extends YypRequest {

    public static final String URL = "AntiDisturbReq";


    @DontProguardClass
    public static class Data {
        public int isAntiDisturb;
    }

    public SetPreventDisturbReq() {
        super(URL);
    }
}
