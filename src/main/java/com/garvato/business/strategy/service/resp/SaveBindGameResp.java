/*
 * Response with a string payload, passing the URL constant, equal to the class name, to
 * GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 绑定游戏返回
 */
@DontProguardClass
public class SaveBindGameResp extends GmJSONResponse<String> {

    public SaveBindGameResp() {
        super(URL);
    }

    public static final String URL = "SaveBindGameResp";
}
