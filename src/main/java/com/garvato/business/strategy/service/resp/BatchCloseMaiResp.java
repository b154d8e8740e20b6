/*
 * Response named by URL whose data is parsed into a CloseMicInfo; parsing and status checks come
 * from GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.CloseMicInfo;

@DontProguardClass
public class BatchCloseMaiResp extends GmJSONResponse<CloseMicInfo> {

    public BatchCloseMaiResp() {
        super(URL);
    }

    public static final String URL = "BatchCloseMaiResp";

}
