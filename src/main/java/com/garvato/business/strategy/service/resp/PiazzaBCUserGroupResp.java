/*
 * Response type carrying one PiazzaInfo; the constructor gives GmJSONResponse the simple class
 * name held in URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.piazza.bean.PiazzaInfo;

@DontProguardClass
public class PiazzaBCUserGroupResp extends GmJSONResponse<PiazzaInfo> {
    public static final String URL = PiazzaBCUserGroupResp.class.getSimpleName();

    public PiazzaBCUserGroupResp() {
        super(URL);
    }
}
