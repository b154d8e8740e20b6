/*
 * Request built through YypRequest's no-argument constructor, with a nested holder for a single
 * long uid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class CancleGameMatchReq extends YypRequest {

    @DontProguardClass
    public static class Data {
        public long uid;
    }
}
