/*
 * Declares a YypRequest typed to Data, which holds a long id, a long opType and a target toUid.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

public class PrivateCallOpReq extends YypRequest<PrivateCallOpReq.Data> {
    @DontProguardClass
    public static class Data {
        public long id;
        public long opType;
        public long toUid;
    }
}
