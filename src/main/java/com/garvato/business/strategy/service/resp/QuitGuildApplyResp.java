/*
 * Response whose payload is a single string, built by passing the URL constant to GmJSONResponse.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;

/**
 * 申请退出工会返回
 */
@DontProguardClass
public class QuitGuildApplyResp extends GmJSONResponse<String> {

    public QuitGuildApplyResp() {
        super(URL);
    }

    public static final String URL = "QuitGuildApplyResp";
}
