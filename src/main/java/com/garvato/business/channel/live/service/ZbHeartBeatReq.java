/*
 * Raw YypRequest subclass whose nested Data carries a single public long id.
 */
package com.garvato.business.channel.live.service;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class ZbHeartBeatReq extends YypRequest {

    @DontProguardClass
    public static final class Data {
        public long id;
    }
}
