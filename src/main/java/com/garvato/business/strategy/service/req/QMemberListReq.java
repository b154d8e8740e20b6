/*
 * Declares a JSON request built with the name QueryMembersByRoleReq, with a data holder giving an
 * integer role, topSid and paging values as Strings.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QMemberListReq extends GmJSONRequest {
    public static final String URL = "QueryMembersByRoleReq";

    public QMemberListReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QMemberListReqData {
        /**
         * role is a primitive int, so it is 0 when left unset.
         */
        public int role;
        public String topSid;
        public String pageNo;
        public String pageSize;
    }

}
