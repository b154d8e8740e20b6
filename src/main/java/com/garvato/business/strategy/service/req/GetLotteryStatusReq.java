/*
 * Request built through YypRequest's no-argument constructor, with nested data holding long topSid
 * and subSid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class GetLotteryStatusReq extends YypRequest {

    @DontProguardClass
    public static class GetLotteryStatusReqData {
        public long topSid;
        public long subSid;
    }
}
