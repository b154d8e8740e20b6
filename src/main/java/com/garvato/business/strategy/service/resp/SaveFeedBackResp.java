/*
 * String-payload response built with the URL constant that names the class.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 反馈返回
 */
@DontProguardClass
public class SaveFeedBackResp extends GmJSONResponse<String> {

    public SaveFeedBackResp() {
        super(URL);
    }

    public static final String URL = "SaveFeedBackResp";
}
