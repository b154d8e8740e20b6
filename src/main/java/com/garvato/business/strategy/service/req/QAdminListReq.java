/*
 * Declares a JSON request built with the name QueryAdminsReq, with a data holder for topSid and
 * paging values.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QAdminListReq extends GmJSONRequest {

    public static final String URL = "QueryAdminsReq";

    public QAdminListReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QAdminReqData {
        public String topSid;
        /**
         * Page number and size are Strings here, whereas LotteryHistoryReq's Data uses ints.
         */
        public String pageNo;
        public String pageSize;
    }

}
