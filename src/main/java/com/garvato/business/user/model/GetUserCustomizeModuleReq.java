/*
 * Declares a YypRequest whose data payload is a nested class holding a single user id.
 */
package com.garvato.business.user.model;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class GetUserCustomizeModuleReq extends YypRequest<GetUserCustomizeModuleReq.Data> {
    @DontProguardClass
    public static class Data {
        public long uid;

    }
}
