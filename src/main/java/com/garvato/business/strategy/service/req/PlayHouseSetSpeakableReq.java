/*
 * Declares a YypRequest whose Data carries only a seatId; the class has no constructor of its own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 设置某个座位上的麦位可说话，不封麦
 */
@DontProguardClass
public class PlayHouseSetSpeakableReq extends YypRequest {
    @DontProguardClass
    public static final class Data {
        public long seatId;
    }
}
