/*
 * Draw-and-guess game-start response, typed as a GmJSONResponse of StartDrawGameInfo; the public
 * URL constant, equal to the class's simple name, is passed to the superclass constructor.
 */
package com.garvato.business.strategy.service.resp;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.ent.gamevoice.GmJSONResponse;
import com.garvato.business.strategy.model.StartDrawGameInfo;

/**
 * 你画我猜 游戏开始
 *
 */
@DontProguardClass
public class DrawStartDrawGameResp extends GmJSONResponse<StartDrawGameInfo> {

    public static final String URL = "DrawStartDrawGameResp";

    public DrawStartDrawGameResp() {
        super(URL);
    }
}
