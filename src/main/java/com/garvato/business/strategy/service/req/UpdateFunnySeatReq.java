/*
 * YypRequest whose Data body carries isOpenSeat, the 0-or-1 switch described on that field; Data
 * is final, so it cannot be subclassed.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 房内玩伴设置
 */
@DontProguardClass
public class UpdateFunnySeatReq extends YypRequest {

    @DontProguardClass
    public final static class Data {
        public int isOpenSeat; // 0:不开通,1:开通
    }
}
