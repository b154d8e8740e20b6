/*
 * Declares a JSON request built with the name QueryGameRoleReq, with a data holder carrying a
 * single uid String.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QGameRoleReq extends GmJSONRequest {
    public static final String URL = "QueryGameRoleReq";

    public QGameRoleReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QGameRoleReqData {
        public String uid;
    }
}
