/*
 * Response type carrying one CloseMicInfo; the constructor hands GmJSONResponse the simple class
 * name stored in the URI constant.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.CloseMicInfo;

@DontProguardClass
public class PersonCloseMaiResp extends GmJSONResponse<CloseMicInfo> {
    public static final String URI = PersonCloseMaiResp.class.getSimpleName();

    public PersonCloseMaiResp() {
        super(URI);
    }
}
