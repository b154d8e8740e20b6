/*
 * Declares a YypRequest whose Data names a seat by id and uses an integer opType to select the
 * operation.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 座位操作请求：封麦、取消封麦
 */
@DontProguardClass
public class PlayHouseSeatOpReq extends YypRequest {
    @DontProguardClass
    public static final class Data {
        public long seatId;
        public int opType;
    }
}
