/*
 * Request named "GetUserPanelInfoReq"; its nested Data holds infoUid as a string, not as a long
 * like the uid fields of the other requests here.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class GetUserPanelInfoReq extends GmJSONRequest {

    public static final String URL = "GetUserPanelInfoReq";

    @DontProguardClass
    public static class  Data {
        public String infoUid;
    }

    public GetUserPanelInfoReq() {
        super(URL);
    }
}
