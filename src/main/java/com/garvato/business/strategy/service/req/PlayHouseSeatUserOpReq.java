/*
 * Declares a YypRequest whose Data targets one user, toUid, on one seat, with an int opType
 * selecting the action.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 禁言请求
 */
@DontProguardClass
public class PlayHouseSeatUserOpReq extends YypRequest {
    @DontProguardClass
    public static final class Data {
        public long seatId;
        public long toUid;
        public int opType;
    }
}
