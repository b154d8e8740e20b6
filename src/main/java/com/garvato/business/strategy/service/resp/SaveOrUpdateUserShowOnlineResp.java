/*
 * Extends the raw GmJSONResponse type, so no payload type is fixed; the constructor passes URL.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 展示隐藏开关返回
 */
@DontProguardClass
public class SaveOrUpdateUserShowOnlineResp extends GmJSONResponse {

    public SaveOrUpdateUserShowOnlineResp() {
        super(URL);
    }

    public static final String URL = "SaveOrUpdateUserShowOnlineResp";
}
