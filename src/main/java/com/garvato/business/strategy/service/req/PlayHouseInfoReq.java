/*
 * Declares a YypRequest with a Data holder carrying topSid as a long; it has no constructor of its
 * own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * <p>
 * 玩伴位请求基础信息
 */
@DontProguardClass
public class PlayHouseInfoReq extends YypRequest {
    @DontProguardClass
    public static final class Data {
        public long topSid;
    }
}
