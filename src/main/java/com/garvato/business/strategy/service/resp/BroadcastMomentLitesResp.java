/*
 * Response named by URL whose data is parsed into DynamicInfoLites; it defines no handler of its
 * own.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.dynamic.bean.DynamicInfoLites;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

@DontProguardClass
public class BroadcastMomentLitesResp extends GmJSONResponse<DynamicInfoLites> {
    public BroadcastMomentLitesResp() {
        super(URL);
    }

    public static final String URL = "BroadcastMomentLitesResp";

}
