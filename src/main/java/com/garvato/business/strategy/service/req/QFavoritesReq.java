/*
 * Declares a YypRequest built with the name QueryFavoritesReq, with a data holder carrying one uid
 * as a String.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.strategy.YypRequest;

@DontProguardClass
public class QFavoritesReq extends YypRequest {
    public static final String URL = "QueryFavoritesReq";

    public QFavoritesReq() {
        super(URL);
    }

    @DontProguardClass
    public static class QFavoritesReqData {
        public String uid;
    }
}
