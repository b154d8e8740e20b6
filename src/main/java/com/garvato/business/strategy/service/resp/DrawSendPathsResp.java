/*
 * Draw-and-guess response carrying all drawn paths as AllPathsInfo; the public URL constant, equal
 * to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.AllPathsInfo;

/**
 * 你画我猜 发送所有点
 *
 */
@DontProguardClass
public class DrawSendPathsResp extends GmJSONResponse<AllPathsInfo> {
    public static final String URL = "DrawSendPathsResp";

    public DrawSendPathsResp() {
        super(URL);
    }
}
