/*
 * Declares a JSON request built with the name QueryHotGameReq; it adds no fields and no data
 * holder of its own.
 */
package com.garvato.business.strategy.service.req;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class QHotGameListReq extends GmJSONRequest {

    public static final String URL = "QueryHotGameReq";

    public QHotGameListReq() {
        super(URL);
    }

}
