/*
 * Declares a YypRequest typed to a Data payload holding one seatId; Java's default constructor
 * calls YypRequest's no-argument one.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class PlayHouseHeartbeatReq extends YypRequest<PlayHouseHeartbeatReq.Data> {
    @DontProguardClass
    public static final class Data {
        public long seatId;
    }
}
