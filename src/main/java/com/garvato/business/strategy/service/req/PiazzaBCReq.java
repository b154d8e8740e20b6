/*
 * Declares a YypRequest built with the name QueryPiazzaBCReq that overrides getAppid to choose a
 * SvcUtils port. The choice depends on whether the AccompanimentManagerService core reports itself
 * enabled. Its Data holds a filter string.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.config.AccompanimentManagerService;
import com.garvato.business.strategy.YypRequest;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.SvcUtils;

@DontProguardClass
public class PiazzaBCReq extends YypRequest {
    public static final String URL = "QueryPiazzaBCReq";

    public PiazzaBCReq() {
        super(URL);
    }

    /**
     * 强制传陪玩端的相关参数
     */
    @Override
    public int getAppid(){
        // The check runs again on every getAppid call and nothing is cached, so the result follows
        // the service's current state: enabled returns broadcastSubPort, otherwise broadcastPort.
        if (CoreManager.getCore(AccompanimentManagerService.class).isEnabled()) {
         return SvcUtils.broadcastSubPort;
        } else {
            return SvcUtils.broadcastPort;
        }
    }

    @DontProguardClass
    public static class PiazzaBCReqData {
        public String filter;
    }

}
