/*
 * Request named "SaveOrUpdateUserShowOnlineReq", built through the GmJSONRequest constructor; its
 * nested Data carries a single int, showOnline, as the whole payload.
 */
package com.garvato.business.strategy.service.follow;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONRequest;

@DontProguardClass
public class SaveOrUpdateUserShowOnlineReq extends GmJSONRequest{

    public static final String URL = "SaveOrUpdateUserShowOnlineReq";

    @DontProguardClass
    public static class Data {
        public int showOnline;
    }

    public SaveOrUpdateUserShowOnlineReq() {
        super(URL);
    }
}
