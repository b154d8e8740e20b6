/*
 * Response type carrying one PiazzaInfo; its constructor passes the simple class name, kept in
 * URL, to the GmJSONResponse constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.piazza.bean.PiazzaInfo;

@DontProguardClass
public class PiazzaBCBeautyUserGroupResp extends GmJSONResponse<PiazzaInfo> {
    public static final String URL = PiazzaBCBeautyUserGroupResp.class.getSimpleName();

    public PiazzaBCBeautyUserGroupResp() {
        super(URL);
    }
}
