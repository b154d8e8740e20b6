/*
 * Request that looks up channels by game; it declares no constructor, so only the no-argument
 * YypRequest constructor runs, and Data carries gameId as a string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

/**
 * 功能：按游戏ID查询频道请求
 */
@DontProguardClass
public class QueryChannelsByGameIdReq extends YypRequest {
    @DontProguardClass
    public static final class Data {
        public String gameId;
    }

}
