/*
 * Request for friends' live channels whose target depends on a runtime setting: getAppid chooses
 * the port, and Data holds the query's fields.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.config.AccompanimentManagerService;
import com.garvato.business.strategy.YypRequest;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.SvcUtils;

/**
 * 功能：获取好友开播req
 */
@DontProguardClass
public class QueryFunnyChannelReq extends YypRequest {

    @Override
    public int getAppid() {
        // Checked on every call, so once the AccompanimentManagerService core reports enabled,
        // later requests use broadcastSubPort instead of broadcastPort.
        if(CoreManager.getCore(AccompanimentManagerService.class).isEnabled()) {
            return SvcUtils.broadcastSubPort;
        }else {
            return SvcUtils.broadcastPort;
        }
    }

    @DontProguardClass
    public static class Data {
        public long typeId;
        public String vers;
        public int size;
        public int lastAreaNum;
        public int lastScore;
    }
}
